/*
 * Signs the user in through QQ or Weibo, chosen by the "loginType" extra, and then exchanges the
 * provider's token with the app server for a user record. onCreate picks the provider and starts
 * the AuthHelper flow. The provider's answer comes back through onActivityResult, which hands it
 * to the Weibo SSO handler and, for QQ, to Tencent with the shared uiListener. When a token is
 * obtained, it is stored locally and sent to HttpApi.socialLogin. On logical success the user is
 * saved, a LoginCallBackEvent is posted and the screen closes; every cancel, error or
 * failed-request path shown here also finishes the activity.
 */
package tv.cylenor.chengxing.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.UserVo;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ObjectJsonHttpResponseHandler;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.share.social.AccessTokenKeeper;
import tv.cylenor.chengxing.share.social.QQAccessTokenKeeper;
import tv.cylenor.chengxing.share.social.QQOauth2AccessToken;
import tv.cylenor.chengxing.share.social.auth.AbstractWeiboAuthListener;
import tv.cylenor.chengxing.share.social.auth.AuthHelper;
import tv.cylenor.chengxing.share.social.auth.BaseUiListener;
import tv.cylenor.chengxing.utils.AppUtil;
import tv.cylenor.cxchatroom.messages.events.LoginCallBackEvent;

public class SocialLoginActivity extends BaseActivity {
    private AuthHelper authHelper;
    private IUiListener uiListener;
    /**
     * 1 selects the QQ flow and 2 the Weibo flow; it stays 0 when the intent has no extras, and
     * then neither flow starts.
     */
    private int loginType;
    /**
     * Set by the Weibo handler each time it parses an auth result; the QQ path uses its own local
     * token instead.
     */
    Oauth2AccessToken accessToken;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Weibo SSO handler gets every activity result whatever the request code, so it must
        // ignore results that are not its own.
        if (authHelper != null && authHelper.getSsoHandler() != null) authHelper.getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        // QQ login result
        if (resultCode == 10101) {
            // uiListener is only assigned when loginType is 1, so this hand-off only reaches a
            // listener in the QQ flow.
            Tencent.handleResultData(data, uiListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle!=null){
            // getInt returns 0 when the key is absent.
            loginType = bundle.getInt("loginType");
        }
        authHelper = new AuthHelper(this);
        if (loginType == 1){
            uiListener = new BaseUiListener(this) {
                @Override
                public final void onCancel() {
                    super.onCancel();
                    finish();
                }

                @Override
                public final void onError(UiError e) {
                    super.onError(e);
                    finish();
                }

                @Override
                protected final void handleResult(Object response) {
                    try {
                        // A missing "access_token", "openid" or "expires_in" key makes getString
                        // throw, which the catch below turns into finish().
                        JSONObject json = new JSONObject(response.toString());
                        Log.d("==========", "==========" + json);
                        QQAccessTokenKeeper.saveToken(SocialLoginActivity.this, json.getString("access_token"), json.getString("openid"), json.getString("expires_in"));
                        // The token is read back from the keeper rather than taken from the JSON,
                        // so the server gets the keeper's computed expiry.
                        QQOauth2AccessToken accessToken = QQAccessTokenKeeper.readToken(SocialLoginActivity.this );


                        // The expiry is divided by 1000 and narrowed to int, so 5,000,000 is sent
                        // as 5,000.
                        HttpApi.socialLogin("qq", accessToken.getOpenId(), accessToken.getAccessToken(), (int) (accessToken.getExpiresTime() / 1000), new ObjectJsonHttpResponseHandler(UserVo.class) {
                            @Override
                            public void onLogicFail(int status, String code, String responseText, String message) {
                                finish();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseText) {
                                finish();
                            }

                            @Override
                            public void onLogicSuccess(String resContent, Object obj) {
                                UserVo info = (UserVo) obj;
                                Log.d("===", "login res:" + resContent);
                                UserInfoManager.getInstance().saveLoginUser(info);
                                // The same event argument is posted on the Weibo path, so
                                // listeners cannot tell the two providers apart by it.
                                EventBus.getDefault().post(new LoginCallBackEvent(2));
                                showToast(R.string.login_sucess);
                                finish();
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                        finish();
                    }
                }
            };
            authHelper.setQQListener(uiListener);
            authHelper.loginQQ();
        }else if (loginType == 2){
            authHelper.setWeiboAuthListener(new WeiboAuthImpl(this));
            authHelper.loginWeibo();
        }
    }

    private class WeiboAuthImpl extends AbstractWeiboAuthListener {
        public WeiboAuthImpl(Context context) {
            super(context);
        }

        @Override
        public void onCancel() {
            AppUtil.showToast(SocialLoginActivity.this, "取消授权登录");
            finish();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            AppUtil.showToast(SocialLoginActivity.this, "授权异常 : " + e.getMessage());
            finish();
        }

        @Override
        protected final void handleAuthResult(Bundle values) {
            // Nothing is saved and no server call is made unless the parsed session is valid; an
            // invalid one only finishes the screen.
            accessToken = Oauth2AccessToken.parseAccessToken(values);
            if (accessToken.isSessionValid()) {
                AccessTokenKeeper.writeAccessToken(SocialLoginActivity.this, accessToken);
                //保存微博用户昵称
                AccessTokenKeeper.saveUserName(SocialLoginActivity.this, values.getString("userName"));
                // Unlike the QQ path, the divided expiry stays a long and is not cast to int.
                HttpApi.socialLogin("sina", accessToken.getUid(), accessToken.getToken(), accessToken.getExpiresTime() / 1000, new ObjectJsonHttpResponseHandler(UserVo.class) {
                    @Override
                    public void onLogicFail(int status, String code, String responseText, String message) {
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseText) {
                        finish();
                    }

                    @Override
                    public void onLogicSuccess(String resContent, Object obj) {
                        UserVo info = (UserVo) obj;
                        Log.d("===", "login res:" + resContent);
                        UserInfoManager.getInstance().saveLoginUser(info);
                        EventBus.getDefault().post(new LoginCallBackEvent(2));

                        showToast(R.string.login_sucess);
                        finish();
                    }
                });

            } else {
                finish();
            }
        }
    }
}
