/*
 * Runs the sign-up screen: an account and password form registers with the server, and two buttons
 * offer Weibo or QQ sign-in instead. The form path goes through validateInput and then regist. The
 * social paths go through AuthHelper and come back via onActivityResult and the listener set
 * before each login, then reach socialLogin. On success, each path saves the returned UserVo
 * through UserInfoManager, posts a LoginCallBackEvent of type 1 on EventBus and closes the screen.
 * The activity also listens on EventBus and closes itself on a type 2 event.
 */
package tv.cylenor.chengxing.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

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
import tv.cylenor.chengxing.utils.MD5Util;
import tv.cylenor.chengxing.views.TopTiltleView;
import tv.cylenor.cxchatroom.messages.events.LoginCallBackEvent;

public class RegistActivity extends BaseActivity {

	EditText accountInput;
	EditText passwordInput;
	EditText passwordAgainInput;
	Button registButton;
	TopTiltleView topTitleView;

	ImageView weiboButton;

	ImageView qqButton;

	/**
	 * Trimmed copies of the three inputs. validateInput fills them and regist reads them, so
	 * regist relies on validateInput having run first.
	 */
	private String account;
	private String password;
	private String passwordAgain;

	Oauth2AccessToken weiboToken;
	private AuthHelper authHelper;
	/**
	 * Set by loginWithQQ and given both to AuthHelper and, in onActivityResult, to
	 * Tencent.handleResultData; it stays null until the QQ button is pressed.
	 */
	private IUiListener qqListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		// Must follow setContentView so the views exist, and must come before the listener setup
		// below, which uses the injected fields.
		ButterKnife.inject(this);
		// Paired with the unregister in onDestroy; it lets onEventMainThread receive
		// LoginCallBackEvent.
		EventBus.getDefault().register(this);
		authHelper =  new AuthHelper(this);
		topTitleView.setmListener(new TopTiltleView.ActionbarViewListener() {

			@Override
			public void onBackClick() {
				finish();
			}
		});
		// Clears the account field when its first character is not a letter
		accountInput.addTextChangedListener(new TextWatcher() {
			// Carries the decision from onTextChanged to afterTextChanged, because the Editable is
			// only changed in afterTextChanged.
			private boolean shouldClearText;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The check only runs when the length is exactly 1. Typing "5" into an empty field
				// sets the flag, while pasting "5abc" (length 4) does not.
				if (s.length() == 1) {
					char c = s.charAt(0);
					shouldClearText = !((c >= 'a' && c<= 'z') || (c >= 'A' && c <= 'Z'));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (shouldClearText) {
					s.clear();
					shouldClearText = false;
				}
			}
		});

		registButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (validateInput()) {
					regist();
				}
			}
		});
		weiboButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginWithWeibo();
			}
		});
		qqButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginWithQQ();
			}
		});
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows a toast and, except
	 * for an empty password, focuses the offending field. Example: account "abcd" fails the
	 * 5-to-15 length rule. "abcde" with "1234" typed twice passes the 4-to-16 password rule and
	 * the match check, and returns true. An empty account fails the length rule with length 0.
	 */
	protected boolean validateInput() {
		account = accountInput.getText().toString().trim();
		password = passwordInput.getText().toString().trim();
		passwordAgain = passwordAgainInput.getText().toString().trim();
		if (TextUtils.isEmpty(password)) {
			showToast(R.string.pliease_input_password);
			return false;
		} else if (account.length() < 5 || account.length() > 15) {
			showToast(R.string.regist_hint_account);
			requestFocus(accountInput);
			return false;
		} else if (password.length() < 4 || password.length() > 16) {
			showToast(R.string.regist_hint_password);
			requestFocus(passwordInput);
			return false;
		} else if (!password.equals(passwordAgain)) {
			showToast(R.string.password_are_not_the_same);
			requestFocus(passwordAgainInput);
			return false;
		}
		return true;
	}

	public void regist() {
		showLoadingDialog();
		// The server receives the MD5 hash of the trimmed password, not the text as typed.
		HttpApi.regist(account, MD5Util.md5(password),
				new ObjectJsonHttpResponseHandler(UserVo.class) {

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  Throwable throwable, String responseString) {
						showToast(getResources().getString(R.string.regist_fail));
						Log.d("regist", "regist======>" + responseString);
						dismissLoadingDialog();
					}

					@Override
					public void onLogicSuccess(String responseString,
											   Object data) {
						UserVo userData = (UserVo) data;
						dismissLoadingDialog();
						Log.d("regist", "regist======>" + responseString);
						// Stored user info is cleared before the new user is saved; socialLogin
						// saves without clearing.
						UserInfoManager.getInstance().clearUserInfo();
						UserInfoManager.getInstance().saveLoginUser(userData);
						// This activity also receives this type 1 event, but onEventMainThread
						// acts only on type 2.
						EventBus.getDefault().post(new LoginCallBackEvent(1));
						showToast(getResources().getString(
								R.string.regist_success));
						finish();
					}

					@Override
					public void onLogicFail(int logicCode, String resCode,
											String responseText, String reason) {
						dismissLoadingDialog();
						Toast.makeText(RegistActivity.this, reason, Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * 使用QQ登录
	 */
	public void loginWithQQ() {
		qqListener = new BaseUiListener(this) {
			@Override
			protected void handleResult(Object response) {
				try {
					// The response must hold access_token, openid and expires_in. A missing key
					// throws JSONException, which is printed, and the server login is skipped.
					JSONObject jsonObject = new JSONObject(response.toString());
					QQAccessTokenKeeper.saveToken(RegistActivity.this,
							jsonObject.getString("access_token"),
							jsonObject.getString("openid"),
							jsonObject.getString("expires_in"));
					// The token is read back after saving it. Its expires time, divided by 1000
					// and cast to int, is passed as the expiry.
					QQOauth2AccessToken accessToken = QQAccessTokenKeeper
							.readToken(RegistActivity.this);
					socialLogin(accessToken.getOpenId(),
							accessToken.getAccessToken(), "qq",
							(int) (accessToken.getExpiresTime() / 1000));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
    	authHelper.setQQListener(qqListener);
    	authHelper.loginQQ();
	}

	public void loginWithWeibo() {
		authHelper.setWeiboAuthListener(new WeiboAuthImpl(RegistActivity.this));
		authHelper.loginWeibo();
	}

	/**
	 * Shared end of both social paths, with provider "qq" or "sina" from the callers. Unlike
	 * regist, it shows no loading dialog and does not clear stored user info before saving.
	 */
	void socialLogin(String openId, String token, String provider,
					 long expireTime) {
		HttpApi.socialLogin(provider, openId, token, expireTime,
				new ObjectJsonHttpResponseHandler(UserVo.class) {

					@Override
					public void onLogicSuccess(String responseString,
											   Object data) {
						UserVo userData = (UserVo) data;
						Log.d("===", "login res:" + responseString);
						UserInfoManager.getInstance().saveLoginUser(userData);
						EventBus.getDefault().post(new LoginCallBackEvent(1));
						showToast(getResources().getString(
								R.string.regist_success));
						finish();
					}

					@Override
					public void onLogicFail(int logicCode, String resCode,
											String responseText, String reason) {
						Toast.makeText(RegistActivity.this, reason, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  Throwable throwable, String responseString) {
						showToast(getResources().getString(R.string.regist_fail));
					}
				});
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this on the main thread; only type 2 closes the screen.
	 */
	public void onEventMainThread(LoginCallBackEvent event) {
		if (event != null && event.getType() == 2) {
			finish();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result to the Weibo SSO handler whenever AuthHelper has one; the null
		// checks skip this otherwise.
		if (null != authHelper && null != authHelper.getSsoHandler()) {
			authHelper.getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
		}
		// Only result code 10101 is routed to the QQ SDK, together with the listener set by
		// loginWithQQ.
		if (resultCode == 10101) {
			Tencent.handleResultData(data, qqListener);
		}
	}
	class WeiboAuthImpl extends AbstractWeiboAuthListener {

		public WeiboAuthImpl(Context context) {
			super(context);
		}

		@Override
		protected void handleAuthResult(Bundle values) {
			weiboToken = Oauth2AccessToken.parseAccessToken(values);
			// Token and user name are stored only for a valid session. An invalid token ends the
			// flow with no toast and no server call.
			if (weiboToken.isSessionValid()) {
				// 保存 Token
				AccessTokenKeeper.writeAccessToken(RegistActivity.this, weiboToken);
				AccessTokenKeeper.saveUserName(RegistActivity.this,
						values.getString("userName"));
				// The expiry is passed as a long divided by 1000, without the int cast used on the
				// QQ path.
				socialLogin(weiboToken.getUid(), weiboToken.getToken(),
						"sina", weiboToken.getExpiresTime() / 1000);
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			AppUtil.showToast(RegistActivity.this, "授权异常 : " + e.getMessage());
		}

		@Override
		public void onCancel() {
			AppUtil.showToast(RegistActivity.this, "取消授权登录");
		}
	}
}
