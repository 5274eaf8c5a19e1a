/*
 * Drives the Me tab of MainActivity, a MyFragment in a plain host, and the customer-service and
 * about screens against a ReplacementServer that @Before starts for each test. Tests that need an
 * account first call login, which registers through HttpApi and stores the user with
 * UserInfoManager. They then edit the server's user record so the tab's profile request returns
 * known values. openMeTab builds MainActivity and finds the tab's view, and click taps a view and
 * returns the screen it started. stop unregisters MainActivity's fragments from EventBus before
 * stopping the server.
 */
package tv.cylenor.chengxing.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cxserver.ReplacementServer;
import de.greenrobot.event.EventBus;
import tv.cylenor.TestSupport;
import tv.cylenor.chengxing.MainActivity;
import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.activities.AboutActivity;
import tv.cylenor.chengxing.activities.InfoEditActivity;
import tv.cylenor.chengxing.activities.KefuActivity;
import tv.cylenor.chengxing.activities.LoginActivity;
import tv.cylenor.chengxing.activities.PayChannelActivity;
import tv.cylenor.chengxing.activities.RegistActivity;
import tv.cylenor.chengxing.activities.WelcomeActivity;
import tv.cylenor.chengxing.data.UserVo;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ObjectJsonHttpResponseHandler;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.ApkUpdateUtil;
import tv.cylenor.chengxing.utils.MD5Util;

/** The Me tab inside MainActivity, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    ReplacementServer server;
    /**
     * Stays null until openMeTab runs. JUnit makes a new instance for each test, so tests that
     * never open the tab leave it null, and stop() loops over an empty list.
     */
    ActivityController<MainActivity> main;
    View tab;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stop() {
        // MainActivity is never destroyed (onDestroy exits), so its fragments leave EventBus here
        for (Fragment fragment : main == null ? Collections.<Fragment>emptyList() : main.get().getSupportFragmentManager().getFragments()) {
            if (EventBus.getDefault().isRegistered(fragment)) {
                EventBus.getDefault().unregister(fragment);
            }
        }
        server.stop();
    }

    /** Registers an account and keeps it as the logged-in user; returns the server's record. */
    public static JSONObject login(ReplacementServer server) throws Exception {
        // A one-element array lets the anonymous handler pass the reply out of its callback.
        final UserVo[] user = new UserVo[1];
        // Sends the password as its MD5 hash. Both failure callbacks are empty, so a refused
        // registration leaves user[0] null until the wait runs out.
        HttpApi.regist("13900000001", MD5Util.md5("secret1"), new ObjectJsonHttpResponseHandler<UserVo>(UserVo.class) {
            public void onLogicSuccess(String body, UserVo vo) {
                user[0] = vo;
            }

            public void onLogicFail(int status, String code, String body, String msg) {
            }

            public void onFailure(int statusCode, Header[] headers, Throwable t, String body) {
            }
        });
        TestSupport.idleMainUntil(10000, () -> user[0] != null);
        // Saved as the logged-in user before any screen is built.
        UserInfoManager.saveLoginUser(user[0]);
        // Returns the server's own record for that id. Tests change it to steer the tab's later
        // profile replies.
        return server.state.users.get(user[0].getUserId());
    }

    private void openMeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // the Follow tab's pull header reposts its scroller until time passes, which the paused
        // looper's clock never does inside one idle: let it close at once
        AttentionFragment follow = (AttentionFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_order);
        follow.listViewFrame.setDurationToClose(0);
        follow.listViewFrame.setDurationToCloseHeader(0);
        // The Me fragment is found by its container id, and its root view is what click and the
        // checks search.
        tab = main.get().getSupportFragmentManager().findFragmentById(R.id.main_me).getView();
    }

    private Intent click(int id) {
        // performClick is true only when a click listener ran. The result is null if the tap
        // started no screen, as with the feedback dialog.
        assertTrue(tab.findViewById(id).performClick());
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void visitorPanelStaysAVisitorAcrossResumeAndOpensLogin() throws Exception {
        openMeTab();
        // With no saved login, a nonzero user id shows that the tab's visitor sign-in has
        // answered.
        TestSupport.idleMainUntil(10000, () -> UserInfoManager.getUserId() != 0);
        main.pause().resume(); // before the mend, this saved the visitor as logged in and crashed
        // One second of wall time after resume, so any request the resume sent has answered before
        // the checks.
        long until = System.currentTimeMillis() + 1000;
        TestSupport.idleMainUntil(5000, () -> System.currentTimeMillis() > until);

        assertFalse(UserInfoManager.isLogin());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.visitor_view).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.userScrollView).getVisibility());
        assertEquals(LoginActivity.class.getName(), click(R.id.loginBtn).getComponent().getClassName());
        assertEquals(RegistActivity.class.getName(), click(R.id.registBtn).getComponent().getClassName());
        click(R.id.nav_icon_left); // the QQ stand-in answers cancel
        TestSupport.idleMainUntil(5000, () -> "取消授权登录".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so the second wait cannot match the toast from the first tap.
        ShadowToast.reset();
        click(R.id.nav_icon_right); // so does the Weibo one
        TestSupport.idleMainUntil(5000, () -> "取消授权登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void viewRebuiltAfterDetachShowsTheUserPanel() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragment me = new MyFragment();
        FragmentManager fragments = host.getSupportFragmentManager();
        // Adding and then detaching destroys the view while the fragment stays in the manager.
        fragments.beginTransaction().add(android.R.id.content, me).commitNow();
        fragments.beginTransaction().detach(me).commitNow();
        // Logging in while detached means the rebuilt view must show the new user.
        login(server);
        fragments.beginTransaction().attach(me).commitNow(); // before the mend, a second registration threw
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.userScrollView).getVisibility());
        // Removal destroys the fragment, and it must then be off EventBus.
        fragments.beginTransaction().remove(me).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(me));
    }

    @Test
    public void userPanelShowsTheServersProfileAndOpensItsScreens() throws Exception {
        JSONObject me = login(server);
        // These edits reach the server record before the tab exists, so the tab's first profile
        // reply carries them.
        me.put("nickname", "橙色心情");
        me.put("coin", 12345);
        me.put("exp", 2250);
        openMeTab();
        TextView nickname = (TextView) tab.findViewById(R.id.nickname);
        // Once the nickname shows, the profile reply has reached the panel.
        TestSupport.idleMainUntil(10000, () -> "橙色心情".equals(nickname.getText().toString()));

        assertEquals(View.VISIBLE, tab.findViewById(R.id.userScrollView).getVisibility());
        // 12345 coins show with a grouping comma.
        assertEquals("12,345", ((TextView) tab.findViewById(R.id.wealth)).getText().toString());
        // An exp of 2250 shows as Lv3 with Lv4 next and the bar at 25.
        assertEquals("Lv3", ((TextView) tab.findViewById(R.id.level)).getText().toString());
        assertEquals("Lv4", ((TextView) tab.findViewById(R.id.nextLevel)).getText().toString());
        assertEquals(25, ((ProgressBar) tab.findViewById(R.id.levelProgress)).getProgress());
        assertEquals(InfoEditActivity.class.getName(), click(R.id.avatar).getComponent().getClassName());
        assertEquals(PayChannelActivity.class.getName(), click(R.id.payBtn).getComponent().getClassName());
        assertEquals(KefuActivity.class.getName(), click(R.id.service).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), click(R.id.about).getComponent().getClassName());
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndSendsATypedOne() throws Exception {
        login(server);
        openMeTab();
        assertNull(click(R.id.feedback)); // a dialog, no screen
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with an empty field shows a toast asking for text and keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) shadowOf(dialog).getView()).setText("希望多些夜间节目");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleMainUntil(10000, () -> "反馈已发送，谢谢".equals(ShadowToast.getTextOfLatestToast()));
        // The server holds exactly one feedback, the typed text.
        assertEquals(Collections.singletonList("希望多些夜间节目"), server.feedbacks);
    }

    @Test
    public void subscribeButtonTogglesTheReminderOnTheServer() throws Exception {
        JSONObject me = login(server);
        // The id is read once, and the checks below look the record up again on the server by that
        // id.
        int userId = me.getIntValue("userId");
        me.put("nickname", "订阅者");
        openMeTab();
        // the tab's own profile request writes the server's flag: let it land before the tap
        TextView nickname = (TextView) tab.findViewById(R.id.nickname);
        TestSupport.idleMainUntil(10000, () -> "订阅者".equals(nickname.getText().toString()));
        View subscribe = tab.findViewById(R.id.subscribeBtn);
        // The first tap turns the reminder on. The button is selected once the server answers, and
        // both the server record and UserInfoManager's copy then hold 1.
        subscribe.performClick();
        TestSupport.idleMainUntil(10000, subscribe::isSelected);
        assertEquals(1, server.state.users.get(userId).getIntValue("subscribe"));
        assertEquals(1, UserInfoManager.getSubscribe(userId));
        // The second tap turns it off again on the server.
        subscribe.performClick();
        TestSupport.idleMainUntil(10000, () -> !subscribe.isSelected());
        assertEquals(0, server.state.users.get(userId).getIntValue("subscribe"));
    }

    @Test
    public void customerServiceListsTheGroupedContacts() throws Exception {
        // Opens without a login, and the screen loads its contact list itself.
        KefuActivity kefu = Robolectric.buildActivity(KefuActivity.class).setup().get();
        ListView list = (ListView) kefu.findViewById(R.id.list);
        TestSupport.idleMainUntil(10000, () -> list.getAdapter() != null);
        // Two entries, and position 1 is the phone hotline with its type name and number.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("电话-客服热线", ((TextView) row.findViewById(R.id.type_name)).getText().toString());
        assertEquals("400-000-0000", ((TextView) row.findViewById(R.id.contact_account)).getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndReplaysTheGuide() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version line is the version string resource followed by ApkUpdateUtil's version
        // name.
        assertEquals(about.getString(R.string.version) + ApkUpdateUtil.getVersionName(about),
                ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.review).performClick();
        Intent guide = shadowOf(about).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), guide.getComponent().getClassName());
        // The guide opens in review mode, flagged by the isWelcomeReview extra.
        assertTrue(guide.getBooleanExtra("isWelcomeReview", false));
    }
}
