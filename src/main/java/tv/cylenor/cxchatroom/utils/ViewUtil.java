package tv.cylenor.cxchatroom.utils;

import android.content.Context;

public class ViewUtil {

	/**
	 * The system's status bar height in pixels, 0 when the platform names none.
	 */
	public static int getStatusBarHeight(Context context) {
		int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
	}
}
