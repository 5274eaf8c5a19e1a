/*
 * Shows the account tab in one of two scroll panels: a visitor panel with login, register and
 * third-party login entries, or a user panel with avatar, level progress, coin balance,
 * subscription toggle and service links. onCreateView picks the panel from
 * UserInfoManager.isLogin. showVisitorView or showUserView then look up that panel's views and
 * bind every clickable one to the shared onClick dispatcher. Views are looked up on demand, so
 * refreshUserInfo and the WealthEvent handler rely on showUserView having run first. EventBus
 * events swap or redraw the panels, and onResume reloads the user record from the server, saves it
 * and redraws.
 */
package tv.cylenor.chengxing.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.loopj.android.http.TextHttpResponseHandler;
import com.squareup.picasso.Picasso;
import com.umeng.fb.FeedbackAgent;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

import tv.cylenor.chengxing.MainActivity;
import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.activities.AboutActivity;
import tv.cylenor.chengxing.activities.InfoEditActivity;
import tv.cylenor.chengxing.activities.KefuActivity;
import tv.cylenor.chengxing.activities.LoginActivity;
import tv.cylenor.chengxing.activities.PayChannelActivity;
import tv.cylenor.chengxing.activities.RegistActivity;
import tv.cylenor.chengxing.data.UserVo;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ObjectJsonHttpResponseHandler;
import tv.cylenor.chengxing.manager.AccumulateTimeManager;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.AppUtil;
import tv.cylenor.chengxing.utils.img.CircleTransform;
import tv.cylenor.cxchatroom.messages.events.LoginCallBackEvent;
import tv.cylenor.cxchatroom.messages.events.LogoutEvent;
import tv.cylenor.cxchatroom.messages.events.ProfileChangedEvent;
import tv.cylenor.cxchatroom.messages.events.WealthEvent;
import tv.cylenor.cxchatroom.utils.LevelUtil;

/**
 * 用于我
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private ScrollView visitorScroll;
    private ScrollView userScroll;
    private Button loginButton; //去登录按钮
    private Button registButton; //去注册按钮
    private ImageView avatar;
    private ImageView genderIcon; //性别图标
    private TextView nicknameText; //昵称
    private TextView levelText; //等级
    private TextView nextLevelText; //下一个等级
    private ProgressBar levelProgress; //等级进度条
    private TextView wealthText; //财富值
    private Button payButton; //去支付按钮
    Button subscribeButton; //订阅
    private RelativeLayout serviceLayout; //客服
    private RelativeLayout feedbackLayout; //反馈
    private RelativeLayout aboutLayout; //关于
    private Button logoutButton; //退出登录
    private ImageView visitorAvatar;
    private ImageView leftNavIcon; //导航qq第三方登录
    private ImageView rightNavIcon; //导航weibo第三方登录

    public MyFragment() {
    }

    /**
     * Requests a visitor session keyed by the device id and saves the returned user through
     * saveLogoutUser, then switches to the visitor panel and wires its buttons. The request is
     * asynchronous, so the panel switch happens before any reply arrives.
     */
    final void showVisitorView() {
        // Falls back to an empty id when AppUtil returns null, so the visitor request is still
        // sent.
        String deviceIdMD5 = "";
        if(AppUtil.getDeviceId(getActivity()) != null) {
            deviceIdMD5 = AppUtil.getDeviceId(getActivity());
        }
        HttpApi.loginVisitor(getActivity(),
                deviceIdMD5,
                new ObjectJsonHttpResponseHandler<UserVo>(UserVo.class) {
                    @Override
                    public void onLogicSuccess(String msg, UserVo data) {
                        Log.d("", "MeFragment loginVisitor success");
                        UserInfoManager.getInstance();
                        UserInfoManager.saveLogoutUser(data);
                    }

                    @Override
                    public void onLogicFail(int statusCode, String code, String responseText, String message) {
                        Log.d("", "MeFragment loginVisitor success");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseText) {
                        Log.d("", "MeFragment loginVisitor success");
                    }
                }
        );

        // Resets the visitor panel to its top each time it is shown, then hides the user panel.
        visitorScroll.smoothScrollTo(0, 0);
        visitorScroll.setVisibility(View.VISIBLE);
        userScroll.setVisibility(View.GONE);
        // Views are looked up and listeners set again on every call; repeated calls, such as after
        // a logout, simply rebind the same views.
        loginButton = (Button) rootView.findViewById(R.id.loginBtn);
        registButton = (Button) rootView.findViewById(R.id.registBtn);
        visitorAvatar = (ImageView)rootView.findViewById(R.id.visitorAvatar);
        leftNavIcon = (ImageView)rootView.findViewById(R.id.nav_icon_left);
        rightNavIcon = (ImageView)rootView.findViewById(R.id.nav_icon_right);

        leftNavIcon.setOnClickListener(this);
        rightNavIcon.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registButton.setOnClickListener(this);

        // The visitor avatar is always the bundled default image, cropped round by
        // CircleTransform.
        Picasso.with(getActivity()).load(R.drawable.default_avatar).transform(new CircleTransform()).into(visitorAvatar);
    }



    /**
     * Sends the requested status (0 or 1, as passed by onClick). Only when the JSON body carries
     * code 200 does it update the button's selected state and the stored flag for the current
     * user. A network failure, any other code or an unparsable body leaves both unchanged, so the
     * button keeps its old state.
     */
    private void subscribe(final int status) {
        HttpApi.setSubscribe(status, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseStr) {
                try {
                    JSONObject response = new JSONObject(responseStr);
                    int code = response.optInt("code");
                    if(code == 200) {
                        //修改选中状态
                        if(status == 0) {
                            subscribeButton.setSelected(false);
                            UserInfoManager.setSubscribe(UserInfoManager.getUserId(), 0);
                        }else {
                            subscribeButton.setSelected(true);
                            UserInfoManager.setSubscribe(UserInfoManager.getUserId(), 1);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Swaps to the user panel, looks up its views, binds their clicks and fills them through
     * refreshUserInfo. These fields stay null until this runs, so it must come before any refresh
     * or wealth update.
     */
    private void showUserView() {
        visitorScroll.setVisibility(View.GONE);
        userScroll.setVisibility(View.VISIBLE);
        userScroll.smoothScrollTo(0, 0);
        avatar = (ImageView) rootView.findViewById(R.id.avatar);
        nicknameText = (TextView) rootView.findViewById(R.id.nickname);
        genderIcon = (ImageView) rootView.findViewById(R.id.genderIcon);
        levelText = (TextView) rootView.findViewById(R.id.level);
        nextLevelText = (TextView) rootView.findViewById(R.id.nextLevel);
        levelProgress = (ProgressBar) rootView.findViewById(R.id.levelProgress);
        wealthText = (TextView) rootView.findViewById(R.id.wealth);
        payButton = (Button) rootView.findViewById(R.id.payBtn);
        subscribeButton = (Button) rootView.findViewById(R.id.subscribeBtn);
        serviceLayout = (RelativeLayout) rootView.findViewById(R.id.service);
        feedbackLayout = (RelativeLayout) rootView.findViewById(R.id.feedback);
        aboutLayout = (RelativeLayout) rootView.findViewById(R.id.about);
        logoutButton = (Button) rootView.findViewById(R.id.logoutBtn);

        avatar.setOnClickListener(this);
        payButton.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        refreshUserInfo();
    }

    //刷新用于信息和等级信息
    final void refreshUserInfo() {
        //头像
        if (!TextUtils.isEmpty(UserInfoManager.getAvatar())) {
            // Loads the stored avatar URL when present, otherwise a bundled default photo; both
            // are cropped round.
            Picasso.with(getActivity()).load(UserInfoManager.getAvatar()).transform(new CircleTransform()).into(avatar);
        } else {
            Picasso.with(getActivity()).load(R.drawable.michao_default_photo).transform(new CircleTransform()).into(avatar);
        }
        //性别图标
        if(UserInfoManager.getGender() == 2) {
            // Gender value 2 picks the female icon; any other value, including an unset one, shows
            // the male icon.
            Picasso.with(getActivity()).load(R.drawable.female_icon).into(genderIcon);
        }else {
            Picasso.with(getActivity()).load(R.drawable.male_icon).into(genderIcon);
        }
        //昵称
        if (!TextUtils.isEmpty(UserInfoManager.getNickname())) {
            nicknameText.setText(UserInfoManager.getNickname());
        } else {
            nicknameText.setText("");
        }
        //等级
        levelText.setText("Lv" + UserInfoManager.getLevelValue());
        // The next level is simply the current level plus one, e.g. Lv5 shown beside Lv6.
        nextLevelText.setText("Lv" + (UserInfoManager.getLevelValue() + 1));
        // Skips the progress update when the needed experience is zero, so LevelUtil is never
        // called with a zero requirement; the bar then keeps its previous value.
        if(UserInfoManager.getSjNeedExpValue() != 0) {
            levelProgress.setProgress(LevelUtil.getUserPro(UserInfoManager.getSjExpValue(), UserInfoManager.getSjNeedExpValue()));
        }
        //财富值
        wealthText.setText(AppUtil.formatNumber((double) UserInfoManager.getCoin()));

        //是否订阅
        int subscribe = UserInfoManager.getSubscribe(UserInfoManager.getUserId());
        // Only a stored value of 1 selects the button; 0 or any other value shows it as
        // unsubscribed.
        if(subscribe == 1) {
            subscribeButton.setSelected(true);
        }else {
            subscribeButton.setSelected(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Clickable views from both panels all route here; a case only fires while its panel's
        // views are bound.
        switch (v.getId()) {
            //头像
            case R.id.avatar:
                intent = new Intent(getActivity(), InfoEditActivity.class);
                getActivity().startActivity(intent);
                break;
            // Both third-party logins are handed to the host activity, which must be MainActivity
            // or the cast throws.
            case R.id.nav_icon_left:
                //第三方登录
                ((MainActivity) getActivity()).loginQQ();
                break;
            case R.id.nav_icon_right:
                //第三方登录
                ((MainActivity) getActivity()).loginWeibo();
                break;
            case R.id.loginBtn:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.registBtn:
                startActivity(new Intent(getActivity(), RegistActivity.class));
                break;
            case R.id.payBtn:
                startActivity(new Intent(getActivity(), PayChannelActivity.class));
                break;
            case R.id.subscribeBtn:
                // Requests the opposite of the current selected state; the button itself only
                // changes after the server confirms inside subscribe.
                if(subscribeButton.isSelected()) {
                    subscribe(0);
                }else {
                    subscribe(1);
                }
                break;
            case R.id.service:
                intent = new Intent(getActivity(), KefuActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.feedback:
                // Opens the Umeng feedback screen for the host activity.
                FeedbackAgent agent = new FeedbackAgent(getActivity());
                agent.startFeedbackActivity();
                break;
            case R.id.about:
                intent = new Intent(getActivity(), AboutActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.logoutBtn:
                // Asks for confirmation first; only the positive button logs out, while the
                // negative one just closes the dialog.
                new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("确定注销登录吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The server logout runs asynchronously while the code after this call
                        // clears local state at once. Most callback paths clear again and reshow
                        // the visitor panel. The exceptions are a code-200 reply whose isLogout is
                        // not 1 and a body that fails to parse, including one missing "data".
                        HttpApi.logout(new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                Log.d("logout", "log out failed" + responseString);
                                //如果失败也注销本地缓存
                                UserInfoManager.getInstance();
                                UserInfoManager.clearUserInfo();
                                showVisitorView();
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Log.d("logout", "log out " + responseString);
                                try {
                                    JSONObject response = new JSONObject(responseString);
                                    int code = response.optInt("code");
                                    if (code == 200) {
                                        JSONObject data = response.getJSONObject("data");
                                        int isLogout = data.getInt("isLogout");
                                        //删除本地用户信息
                                        if (isLogout == 1) {
                                            UserInfoManager.getInstance();
                                            UserInfoManager.clearUserInfo();
                                            showVisitorView();
                                        }
                                    }else {
                                        //如果服务器注销失败也注销本地缓存
                                        UserInfoManager.getInstance();
                                        UserInfoManager.clearUserInfo();
                                        showVisitorView();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Local sign-out does not wait for the server reply, so the visitor panel
                        // appears immediately and LogoutEvent is posted even if the request later
                        // fails. Since this fragment is registered, that event also reaches its
                        // own LogoutEvent handler.
                        UserInfoManager.getInstance();
                        UserInfoManager.clearUserInfo();
                        showVisitorView();

                        //发送退出通知
                        EventBus.getDefault().post(new LogoutEvent());
                    }
                }).setNegativeButton("取消", null).show();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates one layout holding both panels; only the two scroll containers are looked up
        // here, and the rest are looked up by the show methods.
        rootView = inflater.inflate(R.layout.fragment_me, container, false);
        visitorScroll = (ScrollView) rootView.findViewById(R.id.visitor_view);
        userScroll = (ScrollView) rootView.findViewById(R.id.userScrollView);

        // The initial panel follows the stored login state; choosing the visitor panel also sends
        // a visitor login request.
        if (!UserInfoManager.isLogin()) {
            showVisitorView();
        } else {
            showUserView();
        }

        // Paired with the unregister in onDestroyView. The onEventMainThread methods below receive
        // events only while registered, and they run on the main thread because they touch views.
        EventBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refetches the accumulated time for every login event. Only for types 1 and 2 does it show
     * the user panel and register the user id as the JPush alias, so pushes can target this user.
     * A null event or any other type leaves the screen unchanged.
     */
    public void onEventMainThread(LoginCallBackEvent event) {
        // 登录回调统计累计时间
        AccumulateTimeManager.fetchAccumulateTime();
        if (null != event &&
                (event.getType() == 1 || event.getType() == 2)) {

            showUserView();


            // The alias is the user id as a string, e.g. id 42 gives "42"; result code 0 is logged
            // as success and any other code as failure.
            JPushInterface.setAlias(getActivity(), "" + UserInfoManager.getUserId(), new TagAliasCallback() {
                @Override
                public void gotResult(int code, String alias, Set<String> tags) {
                    switch (code) {
                        case 0:
                            Log.i("jpush", "设置jpush别名成功" + UserInfoManager.getUserId());
                            break;
                        default:
                            Log.e("jpush", "设置别名失败");
                    }
                }
            });
        }
    }

    /**
     * Reached both from other senders and from this fragment's own logout path, which already
     * showed the visitor panel.
     */
    public void onEventMainThread(LogoutEvent event) {
        showVisitorView();
    }

    /**
     * Redraws from the stored values without refetching them, so the user panel's views must
     * already be bound.
     */
    public void onEventMainThread(ProfileChangedEvent event) {
        refreshUserInfo();
    }

    /**
     * Takes the coin value straight from the event and leaves the other fields untouched;
     * wealthText is null until showUserView has run.
     */
    public void onEventMainThread(WealthEvent event) {
        wealthText.setText(AppUtil.formatNumber((double) event.getCoin()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A visitor has no user panel to fill and must not be saved as logged in.
        if (!UserInfoManager.isLogin()) {
            return;
        }
        //加载用户数据
        HttpApi.getUserInfo(UserInfoManager.getUserId(), new ObjectJsonHttpResponseHandler<UserVo>(UserVo.class) {
            @Override
            public void onLogicSuccess(String msg, UserVo data) {
                // Carries the current session id into the fetched user before saving, so the
                // stored login keeps this session.
                data.setSessionId(UserInfoManager.getSessionId());
                UserInfoManager.getInstance();
                UserInfoManager.saveLoginUser(data);
                refreshUserInfo();
            }

            // Logic and network failures are ignored, leaving the previously stored values on
            // screen.
            @Override
            public void onLogicFail(int statusCode, String code, String responseText, String message) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseText) {

            }
        });
    }
}
