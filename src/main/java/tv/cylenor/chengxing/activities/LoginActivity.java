/*
 * Presents the login screen and signs the user in by one of three routes: account and password, QQ
 * authorization, or Weibo authorization. onCreate binds the views, registers with EventBus and
 * builds the AuthHelper that the QQ and Weibo click branches and onActivityResult depend on. Each
 * route ends in an HttpApi call whose handler, on logical success, stores the returned UserVo
 * through UserInfoManager, posts a LoginCallBackEvent of type 1 and finishes the activity.
 * Authorization results coming back from other activities are passed on through onActivityResult.
 * A LoginCallBackEvent of type 2 received on the main thread also closes the screen.
 */
package tv.cylenor.chengxing.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.apache.http.Header;

import butterknife.ButterKnife;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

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
import tv.cylenor.chengxing.utils.MD5Util;
import tv.cylenor.cxchatroom.messages.events.LoginCallBackEvent;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These seven view fields are package-visible because LoginActivity$$ViewInjector assigns them
     * directly. They stay null until ButterKnife.inject runs in onCreate.
     */
    Button       btnLogin;
    EditText     txtAccount;
    EditText     txtPassword;
    ImageView    back;
    ImageView    weibo;
    ImageView    qq;
    LinearLayout btnRegist;
    /**
     * Holds the input read from the two text fields when btnLogin is clicked. password keeps the
     * plain text, and only its MD5 hash is sent.
     */
    private String account;
    private String password;


    /**
     * Weibo token parsed in WeiboAuthImpl.handleAuthResult, which overwrites it on each call.
     */
    Oauth2AccessToken accessToken;
    /**
     * Created in onCreate. The QQ and Weibo click branches use it without a null check, so it must
     * exist before any click is handled.
     */
    private AuthHelper authHelper;
    /**
     * Assigned only in the QQ click branch and read by onActivityResult, so it is null until the
     * QQ button has been pressed.
     */
    private IUiListener uiListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SSO 授权回调
        if (authHelper != null && authHelper.getSsoHandler() != null) {
            // Lets the Weibo SSO flow complete when its activity returns. The null checks cover a
            // result arriving while authHelper or its SSO handler is missing.
            authHelper.getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        }

        // QQ 授权回调
        if (resultCode == 10101) {
            // Only results whose result code equals 10101 are handed to Tencent, together with the
            // listener built in the QQ click branch.
            Tencent.handleResultData(data, uiListener);
        }

    }

    @Override
    public void onClick(View v) {
        // One listener serves all five clickable views and dispatches on the view id.
        switch (v.getId()) {
            case R.id.btnLogin:
                //获取用户输入的账号和密码
                account = txtAccount.getText().toString();
                // Text is read at click time, so edits made after a failed attempt are used on the
                // next click.
                password = txtPassword.getText().toString();
                //输入合法性验证
                boolean valid = false;
                // The account is checked before the password, so with both fields empty only the
                // user-name prompt appears. valid becomes true only when both fields are
                // non-empty.
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(LoginActivity.this, "请输入用户名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    valid = true;
                }
                if (valid) {
                    //调用登录接口
                    showLoadingDialog();
                    // The MD5 hash from MD5Util.md5 is sent in place of the plain password. The
                    // loading dialog shown just before is dismissed in each of the three callbacks
                    // below.
                    HttpApi.login(account, MD5Util.md5(password),
                            new ObjectJsonHttpResponseHandler(UserVo.class) {
                                @Override
                                public void onFailure(int statusCode, Header[] headers,
                                                      Throwable throwable, String errResponse) {
                                    // Logs the status code and raw error body, then shows the
                                    // generic network error text.
                                    Log.e("Login", "login logic fail code:" + statusCode
                                                   + "  errorMsg:" + errResponse);
                                    showToast(R.string.network_error);
                                    dismissLoadingDialog();
                                }

                                @Override
                                public void onLogicFail(int statusCode, String code, String responseText,
                                                        String message) {
                                    Log.e("Login",
                                            "login logic fail code:" + code + "  errorMsg:" + message);
                                    // Shows the server's message for the failure code to the user.
                                    showToast(message);
                                    dismissLoadingDialog();
                                }

                                @Override
                                public void onLogicSuccess(String rawResponse, Object object) {
                                    UserVo userVo = (UserVo) object;
                                    Log.e("Login", "login success");
                                    dismissLoadingDialog();
                                    //登陆成功
                                    UserInfoManager.getInstance().saveLoginUser(userVo);
                                    Log.d("---",String.valueOf(userVo));
                                    // Type 1 announces a completed login to other subscribers.
                                    // This activity's own onEventMainThread ignores it because it
                                    // only reacts to type 2.
                                    EventBus.getDefault().post(new LoginCallBackEvent(1));
                                    showToast(R.string.login_success);
                                    LoginActivity.this.finish();
                                }
                            });
                }

                break;
            case R.id.btnRegist:
                Intent intent = new Intent(LoginActivity.this, RegistActivity.class);
                startActivity(intent);
                // Finishing here removes the login screen from the back stack, so leaving
                // RegistActivity does not return to it.
                finish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.qq:
                // A new listener is built on each QQ click and kept in uiListener, so that
                // onActivityResult hands the QQ result to the same object.
                uiListener=new BaseUiListener(this) {

                    // Cancel and error handling are left entirely to BaseUiListener.
                    @Override
                    public final void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public final void onError(UiError e) {
                        super.onError(e);
                    }

                    @Override
                    protected final void handleResult(Object response) {
                        // 保存返回的 Token 并用它登录
                        try {
                            // The response's string form is parsed as JSON. A missing
                            // access_token, openid or expires_in key makes getString throw
                            // JSONException, which is caught below and only printed, so no login
                            // request is sent.
                            JSONObject json= new JSONObject(response.toString());
                            Log.d("==========","==========qq auth complete");
                            QQAccessTokenKeeper.saveToken(LoginActivity.this,
                                    json.getString("access_token"),
                                    json.getString("openid"),json.getString("expires_in"));
                            // The token is read back from QQAccessTokenKeeper instead of being
                            // taken from the parsed JSON, so the request uses what the keeper
                            // stored.
                            QQOauth2AccessToken token = QQAccessTokenKeeper
                                    .readToken(LoginActivity.this);
                            // The expiry time is divided by 1000 and cast to int; for example,
                            // 3,600,000 becomes 3600. Unlike the password route, no loading dialog
                            // is shown, so none of these callbacks dismisses one.
                            HttpApi.socialLogin("qq", token.getOpenId(),
                                    token.getAccessToken(), (int) (token.getExpiresTime() / 1000),
                                    new ObjectJsonHttpResponseHandler(UserVo.class){

                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String errResponse) {
                                            showToast(R.string.network_error);
                                        }
                                        @Override
                                        public void onLogicFail(int statusCode, String code, String responseText, String message) {
                                            showToast(message);
                                        }
                                        @Override
                                        public void onLogicSuccess(String rawResponse, Object object) {
                                            UserVo userVo= (UserVo) object;
                                            Log.d("===","login res:"+rawResponse);
                                            UserInfoManager.getInstance().saveLoginUser(userVo);
                                            EventBus.getDefault().post(new LoginCallBackEvent(1));
                                            showToast(R.string.login_success);
                                            LoginActivity.this.finish();
                                        }
                                    });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                };

                // The listener has to be set before loginQQ starts authorization, because results
                // are delivered to it.
                authHelper.setQQListener(uiListener);
                authHelper.loginQQ();
                break;
            case R.id.weibo:
                // A new WeiboAuthImpl is attached on each click before loginWeibo starts
                // authorization.
                authHelper.setWeiboAuthListener(new WeiboAuthImpl(this));
                authHelper.loginWeibo();
                break;

        }
    }

    /**
     * Receives the Weibo authorization result and saves the token and the user name. It then
     * exchanges the token for an app login through HttpApi.socialLogin with the "sina" provider.
     */
    private class WeiboAuthImpl extends AbstractWeiboAuthListener {

        public WeiboAuthImpl(Context context) {
            super(context);
        }

        @Override
        protected final void handleAuthResult(Bundle values) {
            // 从 Bundle 中解析 Token
            accessToken = Oauth2AccessToken.parseAccessToken(values);
            // Only a valid session leads to storing the token and calling the server. For an
            // invalid one the method does nothing further.
            if (accessToken.isSessionValid()) {
                // 保存 Token
                AccessTokenKeeper.writeAccessToken(LoginActivity.this, accessToken);
                // Stores the userName value from the same Bundle alongside the token.
                AccessTokenKeeper.saveUserName(LoginActivity.this, values.getString("userName"));
                // Sends the uid as the id, and the expiry time divided by 1000; for example,
                // 3,600,000 becomes 3600.
                HttpApi.socialLogin("sina", accessToken.getUid(),
                        accessToken.getToken(), accessToken.getExpiresTime() / 1000,
                        new ObjectJsonHttpResponseHandler(UserVo.class) {
                            @Override
                            public void onFailure(int statusCode, Header[] headers,
                                                  Throwable throwable, String errResponse) {
                                showToast(R.string.network_error);
                            }

                            @Override
                            public void onLogicFail(int statusCode, String code, String responseText,
                                                    String message) {
                                showToast(message);
                            }

                            @Override
                            public void onLogicSuccess(String rawResponse, Object object) {
                                UserVo userVo = (UserVo) object;
                                Log.d("===", "login res:" + rawResponse);
                                // Follows the same success path as the other two routes: store the
                                // user, post type 1, show a toast, and finish.
                                UserInfoManager.getInstance().saveLoginUser(userVo);
                                //登录信息的更新
                                EventBus.getDefault().post(new LoginCallBackEvent(1));
                                showToast(R.string.login_success);
                                LoginActivity.this.finish();
                            }
                        });
            }
        }

        @Override
        public void onCancel() {
            // Cancelling shows a toast and leaves the screen open so another route can be tried.
            AppUtil.showToast(LoginActivity.this, "取消授权登录");
        }

        @Override
        public void onWeiboException(WeiboException e) {
            AppUtil.showToast(LoginActivity.this, "授权异常 : " + e.getMessage());
        }
    }

    /**
     * setContentView must run before ButterKnife.inject looks up the views. Injection must finish
     * before the click listeners are attached, or the fields would still be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
        // Registration here pairs with the unregister call in onDestroy, so LoginCallBackEvents
        // reach this activity only while it exists.
        EventBus.getDefault().register(this);
        authHelper=new AuthHelper(this);
        btnLogin.setOnClickListener(this);
        btnRegist.setOnClickListener(this);
        back.setOnClickListener(this);
        weibo.setOnClickListener(this);
        qq.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus finds this method by its name and calls it on the main thread. A null event is
     * ignored, and only type 2 closes the screen.
     */
    public void onEventMainThread(LoginCallBackEvent event){
        if (event!=null && event.getType()==2){
            this.finish();
        }
    }
}
