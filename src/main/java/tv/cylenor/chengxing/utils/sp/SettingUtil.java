/*
 * Static accessors for a few user flags kept in SharedPreferences supplied by SettingProperties.
 * The preferences object and a single shared Editor are created lazily on first use and cached in
 * static fields. Each setter stages its value on that editor and commits synchronously.
 */
package tv.cylenor.chengxing.utils.sp;

import android.content.SharedPreferences;

public class SettingUtil {
	private static SharedPreferences prefs = null;
	private static SharedPreferences.Editor editor =null;
	public static SharedPreferences getPrefs(){
		if(prefs == null){
			// SettingProperties is asked only once; later calls reuse the cached instance.
			prefs = SettingProperties.getPreferences();
		}
		return prefs;
	}
	public static void setAccumulateTime(int value){
		getEditor().putInt("user_AccumulateTime", value).commit();
	}
	public static void removeKey(String key){
		// The removal is only staged on the shared editor and is written by the commit on the next
		// line.
		getEditor().remove(key);
		getEditor().commit();
	}
	public static void setOnMain(boolean onMain){
		getEditor().putBoolean("user_onmain", onMain).commit();
	}
	public static SharedPreferences.Editor getEditor(){
		// Because one Editor is reused, any staged but uncommitted change is written by whichever
		// setter commits next.
		if(editor == null){
			editor=getPrefs().edit();
		}
		return editor;
	}
	/**
	 * 0 means the guide has not been marked yet; setGuideShown stores 1.
	 */
	public static int getGuide(){
		return getPrefs().getInt("user_guide", 0);
	}
	public static void setGuideShown(){
		getEditor().putInt("user_guide", 1).commit();
	}
	public static boolean isOnMain(){
		return getPrefs().getBoolean("user_onmain", false);
	}
}
