/*
 * Drives MainActivity through its account flows against a replacement server started fresh for
 * each test: the visitor login at start, a stored session the server no longer accepts, QQ and
 * Weibo sign-in from the Me tab, and logout. Every activity is built through start(), which
 * records it so that stop() can take its fragments off the shared EventBus. The sign-in SDK
 * classes are scripted through static setters before a click, with either an error or an account,
 * and stop() resets them so that no scripted answer reaches the next test. Each wait moves the
 * main looper until its condition holds.
 */
package tv.cylenor.chengxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cxserver.ReplacementServer;
import tv.cylenor.TestSupport;
import tv.cylenor.chengxing.data.UserVo;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;

/** Account jobs of the main screen and its Me tab, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class MainAccountTest {
    ReplacementServer server;
    // Every MainActivity a test built, including a second one in the same test; stop() walks all
    // of them.
    final List<MainActivity> started = new ArrayList<MainActivity>();

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stop() {
        // MainActivity is never destroyed (onDestroy exits): its fragments leave EventBus here
        for (MainActivity main : started) {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                EventBus.getDefault().unregister(fragment);
            }
        }
        server.stop();
        // Clears the scripted accounts and errors so the next test's sign-in clicks start from
        // nothing scripted.
        Tencent.setSignInAccount(null, null, 0);
        Tencent.setSignInError(0, null);
        SsoHandler.setSignInAccount(null, null, null, 0);
        SsoHandler.setSignInError(null);
    }

    private ActivityController<MainActivity> start() {
        // setup() takes the activity from create through resume to visible, so its tabs and
        // fragments exist when the test clicks.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller.get());
        return controller;
    }

    // showedToast looks through all toasts shown so far, not only the latest one, so a later tab
    // toast cannot hide the expected text.
    private void toastShows(String text) throws Exception {
        // the LIVE SHOW tab toasts its own loads, so any toast of the test counts
        TestSupport.idleMainUntil(10000, () -> ShadowToast.showedToast(text));
    }

    @Test
    public void visitorLogsInAtStartOncePerDevice() throws Exception {
        MainActivity main = start().get();
        // The visitor id arrives asynchronously, and a non-zero id means the visitor login has
        // answered; the server then holds exactly one visitor entry, and its value is that id.
        TestSupport.idleMainUntil(10000, () -> UserInfoManager.getUserId() != 0);
        assertFalse(UserInfoManager.isLogin());
        assertEquals(1, server.state.visitors.size());
        assertTrue(server.state.visitors.containsValue(UserInfoManager.getUserId()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.visitor_view).getVisibility());
    }

    @Test
    public void expiredSessionAtStartLogsOut() throws Exception {
        // A stored login whose session id this fresh server has no record of, so the session check
        // at start refuses it.
        UserVo stale = new UserVo();
        stale.setUserId(99);
        stale.setSessionId("expired");
        UserInfoManager.saveLoginUser(stale);
        MainActivity main = start().get();
        // Straight after setup the logged-in Me view shows from the stored user, before the
        // server's refusal turns it back into the visitor view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.userScrollView).getVisibility());
        toastShows("登录状态已过期 请重新登录");
        assertFalse(UserInfoManager.isLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.visitor_view).getVisibility());
    }

    @Test
    public void qqLoginFromMeTabThenUserInfoAndSessionCheck() throws Exception {
        // The first click meets a scripted QQ error, and its message appears in the toast after a
        // fixed prefix; the second click, with an account scripted, logs in.
        Tencent.setSignInError(100, "denied");
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        main.findViewById(R.id.nav_icon_left).performClick();
        toastShows("授权异常 : denied");
        Tencent.setSignInError(0, null);
        Tencent.setSignInAccount("qq-open-1", "qq-token", 7200);
        main.findViewById(R.id.nav_icon_left).performClick();
        TestSupport.idleMainUntil(10000, UserInfoManager::isLogin);
        int userId = UserInfoManager.getUserId();
        // The server keys social logins as "qq:" plus the open id and maps each key to the user id
        // it created.
        assertEquals(userId, (int) server.state.socialLogins.get("qq:qq-open-1"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.userScrollView).getVisibility());

        // getUserInfo on resume shows what the server now holds
        server.state.users.get(userId).put("nickname", "新昵称");
        // pause().resume() runs onResume again on the same activity, so the changed nickname on
        // the server shows without a rebuild.
        controller.pause().resume();
        TextView nickname = (TextView) main.findViewById(R.id.nickname);
        TestSupport.idleMainUntil(10000, () -> "新昵称".equals(nickname.getText().toString()));

        // the next start finds the session alive and fetches the accumulated time
        server.state.users.get(userId).put("accumulateTime", 900);
        // Reset so that the wait below can only pass once the new start has fetched the server's
        // value of 900.
        EnvironmentBridge.accumulateTime = 0;
        // A second MainActivity in the same test; start() records it so its fragments are
        // unregistered as well.
        start();
        TestSupport.idleMainUntil(10000, () -> EnvironmentBridge.accumulateTime == 900);
        assertTrue(UserInfoManager.isLogin());
    }

    @Test
    public void weiboLoginFromMeTabThenLogout() throws Exception {
        MainActivity main = start().get();
        main.findViewById(R.id.nav_icon_right).performClick();
        toastShows("取消授权登录");
        SsoHandler.setSignInAccount("wb-uid-1", "weibo user", "wb-token", 7200);
        main.findViewById(R.id.nav_icon_right).performClick();
        TestSupport.idleMainUntil(10000, UserInfoManager::isLogin);
        // Weibo logins are keyed "sina:" plus the uid.
        assertEquals(UserInfoManager.getUserId(), (int) server.state.socialLogins.get("sina:wb-uid-1"));
        String sessionId = UserInfoManager.getSessionId();
        int userId = UserInfoManager.getUserId();
        // The push flag is set to 1 here so the assert at the end can see logout clearing it.
        UserInfoManager.setSubscribe(userId, 1);

        main.findViewById(R.id.logoutBtn).performClick();
        // The logout button opens a confirmation dialog, and its positive button is what logs out.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleMainUntil(10000, () -> !UserInfoManager.isLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.visitor_view).getVisibility());
        // The session leaves the server's map only when the logout request arrives, later than the
        // local logout, so it gets its own wait.
        TestSupport.idleMainUntil(10000, () -> !server.state.sessions.containsKey(sessionId));
        assertEquals(0, UserInfoManager.getSubscribe(userId)); // the push flag goes with the user
    }
}
