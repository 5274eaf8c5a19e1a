package tv.cylenor.chengxing.share.social;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the QQ token in the app's preferences. QQ gives expires_in in seconds from now; it is
 * stored as an absolute time in milliseconds.
 */
public class QQAccessTokenKeeper {

    private static final String PREFERENCES_NAME = "cx_qq_token";

    public static void saveToken(Context context, String accessToken, String openId, String expiresIn) {
        long expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        getPreferences(context).edit()
                .putString("access_token", accessToken)
                .putString("openid", openId)
                .putLong("expires_time", expiresTime)
                .commit();
    }

    public static QQOauth2AccessToken readToken(Context context) {
        SharedPreferences prefs = getPreferences(context);
        return new QQOauth2AccessToken(prefs.getString("openid", ""),
                prefs.getString("access_token", ""), prefs.getLong("expires_time", 0));
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
