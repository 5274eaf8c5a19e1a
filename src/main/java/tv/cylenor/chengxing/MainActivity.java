/*
 * Hosts the three main tabs and drives QQ and Weibo sign-in, guest login, a session check and the
 * network receiver. onCreate inflates the layout, binds views, creates authHelper, logs guests in,
 * builds the tabs and checks a stored login with the server. loginQQ and loginWeibo hand listeners
 * to authHelper; authorisation results come back through onActivityResult. A successful social
 * login saves the user and posts LoginCallBackEvent(1). A programId extra in the launch intent is
 * forwarded as a ReOpenChatRoomEvent, which ChengXingApplication handles.
 */
package tv.cylenor.chengxing;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.loopj.android.http.TextHttpResponseHandler;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import tv.cylenor.chengxing.activities.BaseActivity;
import tv.cylenor.chengxing.activities.RecentActivity;
import tv.cylenor.chengxing.activities.SearchActivity;
import tv.cylenor.chengxing.data.UserVo;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ObjectJsonHttpResponseHandler;
import tv.cylenor.chengxing.manager.AccumulateTimeManager;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.receivers.NetworkChangeReceiver;
import tv.cylenor.chengxing.share.social.AccessTokenKeeper;
import tv.cylenor.chengxing.share.social.QQAccessTokenKeeper;
import tv.cylenor.chengxing.share.social.QQOauth2AccessToken;
import tv.cylenor.chengxing.share.social.auth.AbstractWeiboAuthListener;
import tv.cylenor.chengxing.share.social.auth.AuthHelper;
import tv.cylenor.chengxing.share.social.auth.BaseUiListener;
import tv.cylenor.chengxing.utils.ApkUpdateUtil;
import tv.cylenor.chengxing.utils.AppUtil;
import tv.cylenor.chengxing.utils.sp.SettingUtil;
import tv.cylenor.cxchatroom.messages.events.LoginCallBackEvent;
import tv.cylenor.cxchatroom.messages.events.LogoutEvent;
import tv.cylenor.cxchatroom.messages.events.ReOpenChatRoomEvent;

public class MainActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These three views are null until ButterKnife.inject runs in onCreate.
     */
    TabHost tabHost;
	RelativeLayout icRecent;
	RelativeLayout icSearch;
	/**
	 * Written by WeiboAuthImpl.handleAuthResult from the returned bundle.
	 */
	Oauth2AccessToken accessToken;
	/**
	 * Kept in a field so that onActivityResult can pass the same listener to
	 * Tencent.handleResultData.
	 */
	private IUiListener uiListener;

	private NetworkChangeReceiver networkReceiver;

	/**
	 * Created in onCreate. loginQQ and loginWeibo call it without a null check, so they must not
	 * run before onCreate.
	 */
	private AuthHelper authHelper;

	/**
	 * tabHost.setup() must run before this. Each tab gets its own inflated indicator showing the
	 * icon and label, and its content is the view with contentId inside activity_main.
	 */
	private void addTab(String tag, String label, int iconResId,int contentId){
		TabHost.TabSpec spec = tabHost.newTabSpec(tag);
		View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_indicator,null);
		ImageView imageView = (ImageView)view.findViewById(R.id.iv_bg);
		imageView.setImageResource(iconResId);
		TextView textView = (TextView)view.findViewById(R.id.tv_title);
		textView.setText(label);
		tabHost.addTab(spec.setIndicator(view).setContent(contentId));
	}
	
	/**
	 * The listener is registered with authHelper before the login starts, so the result finds it.
	 * The field is replaced on each call.
	 */
	public final void loginQQ(){
		uiListener = new BaseUiListener(this){
			@Override
			public final void onCancel() {
				super.onCancel();
			}
			@Override
			public final void onError(UiError uiError) {
				super.onError(uiError);
			}
			@Override
			protected final void handleResult(Object response) {
				try {
					// getString throws if access_token, openid or expires_in is missing. The catch
					// below then ends the attempt before anything is saved or sent.
					JSONObject json = new JSONObject(response.toString());
					Log.d("==========", "==========qq auth result received");
					QQAccessTokenKeeper.saveToken(MainActivity.this, json.getString("access_token"), json.getString("openid"), json.getString("expires_in"));
					// The token is read back after saving, and that stored copy is what gets sent
					// to the server.
					QQOauth2AccessToken qqAccessToken = QQAccessTokenKeeper.readToken(MainActivity.this);
					// The expiry is divided by 1000 and cast to int; for example 5,000,000 becomes
					// 5,000. Failures are ignored, so no event is posted.
					HttpApi.socialLogin("qq", qqAccessToken.getOpenId(), qqAccessToken.getAccessToken(),(int)(qqAccessToken.getExpiresTime()/1000),new ObjectJsonHttpResponseHandler(UserVo.class) {
						@Override
						public void onFailure(int statusCode, Header[] headers, Throwable error,String responseText) {
						}
						@Override
						public void onLogicFail(int responseCode, String code,String responseText, String message) {
						}
						@Override
						public void onLogicSuccess(String responseText, Object response) {
							UserVo userVo = (UserVo)response;
							Log.d("===", "login res:" + responseText);
							UserInfoManager.getInstance().saveLoginUser(userVo);
							EventBus.getDefault().post(new LoginCallBackEvent(1));
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
    	authHelper.setQQListener(uiListener);
    	authHelper.loginQQ();
	}

	public final void loginWeibo(){
		authHelper.setWeiboAuthListener(new WeiboAuthImpl(this));
		authHelper.loginWeibo();
	}

	/**
	 * Handles the Weibo authorisation outcome: a cancel or an exception shows a toast, and a valid
	 * token is saved and exchanged for a login.
	 */
	class WeiboAuthImpl extends AbstractWeiboAuthListener {

		public WeiboAuthImpl(Context context) {
			super(context);
		}

		@Override
		public void onCancel() {
			AppUtil.showToast(MainActivity.this,"取消授权登录");
		}
		@Override
		protected final void handleAuthResult(Bundle values) {
			accessToken = Oauth2AccessToken.parseAccessToken(values);
			// An invalid session is dropped with no toast and no server call.
			if (accessToken.isSessionValid()) {
				AccessTokenKeeper.writeAccessToken(MainActivity.this, accessToken);
				AccessTokenKeeper.saveUserName(MainActivity.this, values.getString("userName"));
				// The expiry is also divided by 1000 here, but it is passed on without an int
				// cast.
				HttpApi.socialLogin("sina", accessToken.getUid(), accessToken.getToken(), accessToken.getExpiresTime()/1000, new ObjectJsonHttpResponseHandler(UserVo.class) {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable error,String responseText) {
					}
					@Override
					public void onLogicFail(int responseCode, String code,String responseText, String message) {
					}
					@Override
					public void onLogicSuccess(String responseText, Object response) {
						UserVo userVo = (UserVo)response;
						Log.d("===", "login res:" + responseText);
						UserInfoManager.getInstance().saveLoginUser(userVo);
						EventBus.getDefault().post(new LoginCallBackEvent(1));
					}
				});
			}
		}
		@Override
		public void onWeiboException(WeiboException e) {
			AppUtil.showToast(MainActivity.this,"授权异常 : " + e.getMessage());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SSO 授权回调
		// 重要：发起 SSO 登录的 Activity 必须重写 onActivityResults
		if (authHelper != null && authHelper.getSsoHandler() != null) {
			authHelper.getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
		}
		// Only results whose resultCode is 10101 are passed to Tencent, together with the listener
		// set by loginQQ.
		if(resultCode == 10101){
			Tencent.handleResultData(data, uiListener);
		}
	}
	
	@Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_recent:
				startActivity(new Intent(this, RecentActivity.class));
                break;
            case R.id.ic_search:
				startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		setContentView(R.layout.activity_main);
		// Paired with setOnMain(false) in onDestroy.
		SettingUtil.setOnMain(true);
		// Must follow setContentView, because the views are looked up in the layout it inflates.
		// The listener calls below need them to be non-null.
		ButterKnife.inject(this);
		authHelper = new AuthHelper(this);
		icRecent.setOnClickListener(this);
		icSearch.setOnClickListener(this);
		if(AppUtil.isGuest()){
			// A null device id is sent as an empty string. On success the visitor user is stored
			// through saveLogoutUser; both failure paths only write a log line.
			HttpApi.loginVisitor(this,AppUtil.getDeviceId(this)==null?"":AppUtil.getDeviceId(this),new ObjectJsonHttpResponseHandler(UserVo.class) {
				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable error,String responseText) {
					Log.d("", "loginVisitor success");
				}
				@Override
				public void onLogicFail(int responseCode, String code, String responseText, String message) {
					Log.d("", "loginVisitor success");
				}
				@Override
				public void onLogicSuccess(String responseText, Object response) {
					UserVo userVo = (UserVo)response;
						Log.d("", "loginVisitor success");
						UserInfoManager.getInstance().saveLogoutUser(userVo);
				}

			} );
		}
		// setup has to come before the addTab calls. The first tab added, main_hot, is selected.
		tabHost.setup();
		addTab("main_hot", "LIVE SHOW", R.drawable.ic_hot, R.id.main_hot);
		addTab("main_order", "关注", R.drawable.ic_order, R.id.main_order);
		addTab("main_me", "我的", R.drawable.ic_me, R.id.main_me);
		tabHost.setCurrentTab(0);

		if(UserInfoManager.isLogin()){
			HttpApi.checkLogin(new TextHttpResponseHandler() {
				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, String responseString) {
					try {
						JSONObject json = new JSONObject(responseString);
						// Only code 200 is acted on; other codes, and a failed request, leave the
						// local state as it is. A missing data object throws and only prints a
						// stack trace.
						if(json.optInt("code") ==  200){
							JSONObject data = json.getJSONObject("data");
							if(data.getInt("isLogin")==1){
								AccumulateTimeManager.fetchAccumulateTime();
							}else{
								//本地用户信息状态保存有误
								UserInfoManager.setLogin(false);
								UserInfoManager.getInstance().clearUserInfo();
								// The LogoutEvent and the toast follow 1000 ms later, on the
								// handler of the thread running this callback.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										EventBus.getDefault().post(new LogoutEvent());
										AppUtil.showToast(MainActivity.this,"登录状态已过期 请重新登录");
									}
								},1000);

							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			});
		}
		ApkUpdateUtil.checkUpdate(this, false);
		// 0 is the default and means there is no room to reopen. Any other id is posted for
		// ChengXingApplication, which enters that room 800 ms later.
		int programId = getIntent().getIntExtra("programId",0);
		if(programId != 0){
			EventBus.getDefault().post(new ReOpenChatRoomEvent(programId));
		}
		// 网络改变广播
		Log.d("NetworkChangeReceiver", "--register NetworkChangeReceiver--");
		// Registered for connectivity changes. The receiver is kept in a field so that onDestroy
		// can unregister it.
		networkReceiver = new NetworkChangeReceiver();
		IntentFilter filter = new IntentFilter( ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		SettingUtil.setOnMain(false);
		// Above ECLAIR_MR1 the process is killed and the VM is exited. On older versions the
		// package is restarted through ActivityManager instead.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);

		} else {
			ActivityManager am = (ActivityManager) this
					.getSystemService(Context.ACTIVITY_SERVICE);
			am.restartPackage(this.getPackageName());
		}
	
		if (networkReceiver != null) {
			Log.d("NetworkChangeReceiver", "--unRegister NetworkChangeReceiver--");
			unregisterReceiver(networkReceiver);
		}
		super.onDestroy();
	}

}
