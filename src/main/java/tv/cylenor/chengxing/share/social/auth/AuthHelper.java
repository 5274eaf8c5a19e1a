/*
 * Holds the listeners and the one activity used for both logins. Set a listener before calling its
 * login method, since each login passes the stored listener as it is at that moment.
 */
package tv.cylenor.chengxing.share.social.auth;

import android.app.Activity;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Starts QQ and Weibo login for one activity. The activity hands the results back: QQ through
 * Tencent.handleResultData, Weibo through getSsoHandler().authorizeCallBack, which stays null
 * until a Weibo login has started.
 */
public class AuthHelper {

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_SCOPE = "all";
    private static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String WEIBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    private static final String WEIBO_SCOPE = "all";

    private Activity activity;
    private IUiListener qqListener;
    private AbstractWeiboAuthListener weiboAuthListener;
    private SsoHandler ssoHandler;

    public AuthHelper(Activity activity) {
        this.activity = activity;
    }

    public void setQQListener(IUiListener qqListener) {
        this.qqListener = qqListener;
    }

    public void loginQQ() {
        // Creates the Tencent instance on the application context each time, then starts the QQ
        // login on the activity with scope all.
        Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext()).login(activity, QQ_SCOPE, qqListener);
    }

    public void setWeiboAuthListener(AbstractWeiboAuthListener weiboAuthListener) {
        this.weiboAuthListener = weiboAuthListener;
    }

    public void loginWeibo() {
        // Each Weibo login gets a fresh SsoHandler that replaces the previous one, so
        // getSsoHandler returns the handler of the latest login.
        ssoHandler = new SsoHandler(activity, new AuthInfo(activity, WEIBO_APP_KEY, WEIBO_REDIRECT_URL, WEIBO_SCOPE));
        ssoHandler.authorize(weiboAuthListener);
    }

    public SsoHandler getSsoHandler() {
        return ssoHandler;
    }
}
