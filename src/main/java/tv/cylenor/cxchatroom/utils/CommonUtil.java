package tv.cylenor.cxchatroom.utils;

import android.content.Context;

public class CommonUtil {

	private static final String GIFT_CONFIG = "gift_config";

	/**
	 * True once addGiftConfig has recorded this plist/png pair as downloaded to getFilesDir().
	 */
	public static boolean isAniResExits(Context context, GiftConfigVo vo) {
		return context.getSharedPreferences(GIFT_CONFIG, Context.MODE_PRIVATE)
				.getBoolean(vo.getPlistUrl() + "|" + vo.getPngUrl(), false);
	}

	/**
	 * Records that both files of the pair are downloaded.
	 */
	public static void addGiftConfig(Context context, GiftConfigVo vo) {
		context.getSharedPreferences(GIFT_CONFIG, Context.MODE_PRIVATE).edit()
				.putBoolean(vo.getPlistUrl() + "|" + vo.getPngUrl(), true).commit();
	}

	public static int dp2px(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
