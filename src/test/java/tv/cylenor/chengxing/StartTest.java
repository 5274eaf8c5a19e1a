/*
 * Checks the start path against a replacement server started fresh for each test: the launch
 * intent, the one-time guide, MainActivity's tabs, the version check, notification intents
 * carrying a programId, and connectivity broadcasts. Activities are built through Robolectric, and
 * the intents they start are read back from the application's shadow in the order they were
 * started, so a test can feed one screen's outgoing intent into the next screen. Waits for server
 * replies go through TestSupport.idleMainUntil, while the network test runs the main looper
 * directly.
 */
package tv.cylenor.chengxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TabWidget;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import cxserver.ReplacementServer;
import tv.cylenor.TestSupport;
import tv.cylenor.chengxing.activities.AboutActivity;
import tv.cylenor.chengxing.activities.EnterRoomActivity;
import tv.cylenor.chengxing.activities.RecentActivity;
import tv.cylenor.chengxing.activities.SearchActivity;
import tv.cylenor.chengxing.activities.WelcomeActivity;
import tv.cylenor.chengxing.events.NetworkEvent;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.sp.SettingUtil;
import tv.cylenor.cxchatroom.activities.CxChatRoomActivity;

/** App start: launcher, guide, main tabs, update check, rooms opened by programId, network events. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class StartTest {
    ReplacementServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // getNextStartedActivity removes the intent it returns, so successive calls see successive
    // starts; with nothing started it returns null and this throws.
    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** The launcher's guide opens the three tabs; Recent and Search open their screens. */
    @Test
    public void launcherOpensMainTabs() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        // Built with the launch intent itself, as a launch from the home screen would be.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        welcome.findViewById(R.id.on_button).performClick();
        // The guide's button finishes the guide, and MainActivity is then built from the intent it
        // started.
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // kept in portrait: a rotation would recreate it, and its onDestroy ends the process
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getPackageManager().getActivityInfo(main.getComponentName(), 0).screenOrientation);

        // android.R.id.tabs is the TabWidget id the real TabHost looks up.
        TabWidget tabs = (TabWidget) main.findViewById(android.R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("我的", ((TextView) tabs.getChildTabViewAt(2).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_hot).getVisibility());
        // Only because RealTabHost runs the real TabHost does this click hide the hot content and
        // show the Me content.
        tabs.getChildTabViewAt(2).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_me).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_hot).getVisibility());

        // Each icon starts its screen, and nextStarted reads them back in the order they were
        // clicked.
        main.findViewById(R.id.ic_recent).performClick();
        assertEquals(RecentActivity.class.getName(), nextStarted());
        main.findViewById(R.id.ic_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted());
    }

    /** The guide shows on the first start only, and again from About's "review". */
    @Test
    public void guideShowsOnceAndAgainFromAbout() {
        // TestSupport.startServer resets SettingUtil's preferences, so this build is a true first
        // start and the guide shows with its button label.
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("一戳", ((Button) first.findViewById(R.id.on_button)).getText().toString());

        // The first build recorded that the guide was seen, so the second finishes at once and
        // starts MainActivity.
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The review button's intent takes the guide past that record, and it shows again.
        about.findViewById(R.id.review).performClick();
        Intent review = shadowOf(app).getNextStartedActivity();
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class, review).setup().get();
        assertEquals("一戳", ((Button) again.findViewById(R.id.on_button)).getText().toString());
    }

    /** Silent at start when up to date, a message when asked in About, a prompt when newer. */
    @Test
    public void updateCheck() throws Exception {
        // As the asserts below show, a server versionCode of 1 counts as current and 2 as newer
        // than the app.
        server.state.seed.getJSONObject("version").put("versionCode", 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        // A non-empty session id means the start-up login has answered; the extra 500 ms of fake
        // time below gives any late update reply a chance to appear before the test asserts that
        // none did.
        TestSupport.idleMainUntil(10000, () -> !UserInfoManager.getSessionId().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.update).performClick();
        // Asked from About, an up-to-date check answers with a toast instead of staying silent.
        TestSupport.idleMainUntil(10000, () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        server.state.seed.getJSONObject("version").put("versionCode", 2);
        about.findViewById(R.id.update).performClick();
        TestSupport.idleMainUntil(10000, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The prompt's text is built from the version data the server sent after the bump to 2.
        assertEquals("新版本 1.1.0，是否立即更新？", shadowOf(prompt).getMessage().toString());
    }

    /** A notification's programId while the app is not running goes through MainActivity into the room. */
    @Test
    public void programIdOpensRoomThroughMainActivity() throws Exception {
        // A notification intent carrying programId 101.
        Intent notification = new Intent(app, EnterRoomActivity.class).putExtra("programId", 101);
        EnterRoomActivity enter = Robolectric.buildActivity(EnterRoomActivity.class, notification).setup().get();
        // Without the app running, EnterRoomActivity finishes and passes programId on to
        // MainActivity in its start intent.
        TestSupport.idleMainUntil(5000, enter::isFinishing);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(101, main.getIntExtra("programId", 0));

        Robolectric.buildActivity(MainActivity.class, main).setup();
        // peekNextStartedActivity leaves the intent in place, so nextStarted can still read it
        // after the wait.
        TestSupport.idleMainUntil(10000, () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(CxChatRoomActivity.class.getName(), nextStarted());
    }

    /** With the app running, EnterRoomActivity hands the room straight to the Application. */
    @Test
    public void programIdWhileRunningOpensRoom() throws Exception {
        // Marks the main screen as running, which makes EnterRoomActivity start the room itself
        // without going through MainActivity.
        SettingUtil.setOnMain(true);
        Intent notification = new Intent(app, EnterRoomActivity.class).putExtra("programId", 101);
        EnterRoomActivity enter = Robolectric.buildActivity(EnterRoomActivity.class, notification).setup().get();
        TestSupport.idleMainUntil(10000, () -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(enter.isFinishing());
        assertEquals(CxChatRoomActivity.class.getName(), nextStarted());
    }

    // The greenrobot EventBus of this version finds handlers by the method name onEvent and its
    // parameter type, so the subscriber needs no annotation; each posted code is recorded in
    // order.
    public static class NetworkEvents {
        final List<Integer> codes = new ArrayList<>();

        public void onEvent(NetworkEvent event) {
            codes.add(event.getEventCode());
        }
    }

    /** MainActivity's receiver posts NetworkEvent on each change; losing the network also warns. */
    @Test
    public void connectivityChangePostsNetworkEvent() {
        Robolectric.buildActivity(MainActivity.class).setup();
        NetworkEvents events = new NetworkEvents();
        EventBus.getDefault().register(events);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // First a connected Wi-Fi network, then no active network; each broadcast is followed by
        // idle() so the receiver runs before the next change.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistered before the asserts, so a failing assert does not leave this subscriber on
        // the shared bus.
        EventBus.getDefault().unregister(events);

        // The connected state posts code 0 and the lost network posts -1, in that order, and only
        // the loss shows the warning toast.
        assertEquals(Arrays.asList(0, -1), events.codes);
        assertEquals("您的网络好像有问题，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
