package tv.cylenor.chengxing.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import tv.cylenor.chengxing.ChengXingApplication;

/**
 * The app's one preferences file, opened on the Application instance.
 */
public class SettingProperties {
	public static SharedPreferences getPreferences() {
		return ChengXingApplication.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
	}
}
