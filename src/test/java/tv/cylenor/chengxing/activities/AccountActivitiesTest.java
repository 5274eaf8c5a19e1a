/*
 * Exercises the login, register and social login screens against a replacement server started
 * fresh for each test, checking local input validation, the server's answers and the records the
 * server keeps. start() registers the test itself on the default EventBus so that onEvent collects
 * each LoginCallBackEvent type in order, and stop() unregisters it and clears the scripted QQ and
 * Weibo answers. Validation toasts show at once after a click and are read directly, while answers
 * from the server are waited for with toastShows.
 */
package tv.cylenor.chengxing.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cxserver.ReplacementServer;
import tv.cylenor.TestSupport;
import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.cxchatroom.messages.events.LoginCallBackEvent;

/** Login, register and social login screens, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivitiesTest {
    ReplacementServer server;
    /**
     * Types of the login events in the order they were posted; tests compare its text form, for
     * example "[1, 1]" after a register and then a login.
     */
    final List<Integer> loginEvents = new ArrayList<Integer>();

    @Before
    public void start() throws Exception {
        server = TestSupport.startServer();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        server.stop();
        Tencent.setSignInAccount(null, null, 0);
        Tencent.setSignInError(0, null);
        SsoHandler.setSignInAccount(null, null, null, 0);
        SsoHandler.setSignInError(null);
    }

    public void onEvent(LoginCallBackEvent event) {
        loginEvents.add(event.getType());
    }

    private static void toastShows(String text) throws Exception {
        // Compares only the latest toast, so a matching toast followed by any other toast does not
        // end the wait.
        TestSupport.idleMainUntil(10000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Each call builds a new RegistActivity, so no input or state carries over from an earlier
     * attempt; the screen is returned for checks on whether it finished.
     */
    private static RegistActivity fillRegist(String account, String password, String again) {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        regist.accountInput.setText(account);
        regist.passwordInput.setText(password);
        regist.passwordAgainInput.setText(again);
        regist.registButton.performClick();
        return regist;
    }

    /**
     * The icon's click starts SocialLoginActivity by intent, and building it from that intent runs
     * the sign-in without a login or register screen in front.
     */
    private static Activity startSocialFrom(Activity screen, int icon) {
        screen.findViewById(icon).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(SocialLoginActivity.class, intent).setup().get();
    }

    @Test
    public void registerChecksItsInputAndRefusesTakenAccount() throws Exception {
        // Each of these inputs breaks one rule in turn: a too-short account, "abcd" at 4
        // characters, "abc" under the 4-character password minimum, and passwords that differ.
        RegistActivity regist = fillRegist("1", "", "");
        assertEquals("", regist.accountInput.getText().toString());
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        fillRegist("abcd", "pass1", "pass1");
        assertEquals("账号为5-15位，以字母开头", ShadowToast.getTextOfLatestToast());
        fillRegist("alice01", "abc", "abc");
        assertEquals("密码长度为4-16位", ShadowToast.getTextOfLatestToast());
        fillRegist("alice01", "pass1", "pass2");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // A valid entry registers: the server maps the account to the new user id, and one event
        // of type 1 is posted.
        regist = fillRegist("alice01", "pass1", "pass1");
        toastShows("注册成功");
        assertTrue(regist.isFinishing() && UserInfoManager.isLogin());
        assertEquals(UserInfoManager.getUserId(), (int) server.state.accounts.get("alice01"));
        assertEquals("[1]", loginEvents.toString());

        // The same account again is refused, and the screen stays open.
        regist = fillRegist("alice01", "other1", "other1");
        toastShows("该账号已注册");
        assertFalse(regist.isFinishing());
    }

    @Test
    public void accountLoginChecksFieldsAndShowsServerRefusal() throws Exception {
        fillRegist("bobby01", "pass1", "pass1");
        toastShows("注册成功");
        // Logs out locally, so the login below starts from a logged-out state.
        UserInfoManager.clearUserInfo();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.btnLogin.performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        login.txtAccount.setText("bobby01");
        login.btnLogin.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login.txtPassword.setText("wrong");
        login.btnLogin.performClick();
        toastShows("账号或密码错误");
        assertFalse(UserInfoManager.isLogin());

        login.txtPassword.setText("pass1");
        login.btnLogin.performClick();
        toastShows("登录成功");
        assertTrue(login.isFinishing() && UserInfoManager.isLogin());
        assertEquals(UserInfoManager.getUserId(), (int) server.state.accounts.get("bobby01"));
        // Two events of type 1: one from the registration and one from this login.
        assertEquals("[1, 1]", loginEvents.toString());
    }

    @Test
    public void qqAndWeiboOnLoginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A scripted Weibo error toasts at once without a server call, while the QQ account below
        // needs the server's answer to be waited for.
        SsoHandler.setSignInError("no network");
        login.weibo.performClick();
        assertEquals("授权异常 : no network", ShadowToast.getTextOfLatestToast());
        Tencent.setSignInAccount("qq-open-2", "qq-token", 7200);
        login.qq.performClick();
        toastShows("登录成功");
        assertTrue(login.isFinishing());
        assertEquals(UserInfoManager.getUserId(), (int) server.state.socialLogins.get("qq:qq-open-2"));
        assertEquals("[1]", loginEvents.toString());
    }

    @Test
    public void qqAndWeiboOnRegisterScreen() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // No QQ account is scripted, so the sign-in ends in the cancel toast.
        regist.qqButton.performClick();
        assertEquals("取消授权登录", ShadowToast.getTextOfLatestToast());
        SsoHandler.setSignInAccount("wb-uid-2", "weibo user", "wb-token", 7200);
        regist.weiboButton.performClick();
        toastShows("注册成功");
        assertTrue(regist.isFinishing());
        assertEquals(UserInfoManager.getUserId(), (int) server.state.socialLogins.get("sina:wb-uid-2"));
        assertEquals("[1]", loginEvents.toString());
    }

    @Test
    public void headlessSocialLoginClosesLoginAndRegister() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        Activity social = startSocialFrom(regist, R.id.social_layout_iv_two);
        assertEquals("取消授权登录", ShadowToast.getTextOfLatestToast());
        assertTrue(social.isFinishing() && !regist.isFinishing());
        // An expiry of 0 gives a token that is already expired, so the social screen finishes
        // without logging in.
        SsoHandler.setSignInAccount("wb-uid-3", "weibo user", "wb-token", 0); // a token already expired
        social = startSocialFrom(regist, R.id.social_layout_iv_two);
        assertTrue(social.isFinishing() && !UserInfoManager.isLogin());
        SsoHandler.setSignInAccount(null, null, null, 0);

        Tencent.setSignInAccount("qq-open-3", "qq-token", 7200);
        social = startSocialFrom(login, R.id.social_layout_iv_one);
        toastShows("登录成功");
        assertTrue(social.isFinishing() && login.isFinishing() && regist.isFinishing());
        int userId = UserInfoManager.getUserId();
        assertEquals(userId, (int) server.state.socialLogins.get("qq:qq-open-3"));
        // A login started headlessly posts type 2 instead of 1 and closes both the login and
        // register screens.
        assertEquals("[2]", loginEvents.toString());

        // the server finds the same user for the same QQ account
        UserInfoManager.clearUserInfo();
        startSocialFrom(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.social_layout_iv_one);
        TestSupport.idleMainUntil(10000, UserInfoManager::isLogin);
        // The same user id comes back, because the server reuses the mapping stored under
        // "qq:qq-open-3".
        assertEquals(userId, UserInfoManager.getUserId());
    }
}
