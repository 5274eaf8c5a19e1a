package tv.cylenor.chengxing.share.social;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo token (uid, token, expiry time in ms) and the Weibo user name in the app's
 * preferences.
 */
public class AccessTokenKeeper {

    private static final String PREFERENCES_NAME = "cx_weibo_token";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        getPreferences(context).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putLong("expires_time", token.getExpiresTime())
                .commit();
    }

    public static void saveUserName(Context context, String userName) {
        getPreferences(context).edit().putString("user_name", userName).commit();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
