// Stand-in for JPush's JPushInterface (cn.jpush.android.api, not served by Maven Central). No push
// service runs here: alias and tags are remembered and every call answers success (code 0) with
// the current alias and tags, as JPush's callback does.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

	private static String sAlias;
	private static Set<String> sTags;

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		sAlias = alias;
		callback.gotResult(0, sAlias, sTags);
	}

	public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
		sTags = tags;
		callback.gotResult(0, sAlias, sTags);
	}
}
