/*
 * Checks the follow tab, AttentionFragment, inside MainActivity, or alone in a plain
 * FragmentActivity, against the replacement server. Logged out, the tab shows a hint header above
 * all live rooms, headed "推荐关注". Logged in, it lists followed rooms, live first and then not live,
 * padded with live rooms that are not already followed. Login and logout reach the tab as EventBus
 * events; tests log in by registering over HTTP and saving the user, then post the event
 * themselves. Tests wait for the tab's adapter or list to reach a row count before they check
 * titles or order, and teardown unregisters every fragment from EventBus.
 */
package tv.cylenor.chengxing.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cxserver.ReplacementServer;
import tv.cylenor.TestSupport;
import tv.cylenor.chengxing.ChengXingApplication;
import tv.cylenor.chengxing.MainActivity;
import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.UserVo;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.cxchatroom.activities.CxChatRoomActivity;
import tv.cylenor.cxchatroom.messages.events.LoginCallBackEvent;
import tv.cylenor.cxchatroom.messages.events.LogoutEvent;

/** The follow tab inside MainActivity, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChengXingApplication.class)
public class AttentionFragmentTest {
    /**
     * `activity` is set by every test, through openTab or by hand, since teardown reads its
     * fragments.
     */
    ReplacementServer server;
    FragmentActivity activity;
    AttentionFragment tab;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        // the static EventBus outlives this activity: its tabs must not hear the next test's events
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (EventBus.getDefault().isRegistered(fragment)) {
                EventBus.getDefault().unregister(fragment);
            }
        }
        server.stop();
    }

    /** A new account logged in on this device, as the login screen leaves it. */
    int login(String account) throws Exception {
        // Registers a new account over a plain GET; "\A" as the delimiter reads the whole body as
        // one token.
        String body = new Scanner(new URL(server.url() + "user/regist?account=" + account + "&password=x").openStream(), "UTF-8").useDelimiter("\\A").next();
        UserVo user = JSON.parseObject(body).getJSONObject("data").toJavaObject(UserVo.class);
        UserInfoManager.saveLoginUser(user);
        return user.getUserId();
    }

    void openTab() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.widget.TabHost) activity.findViewById(R.id.tabhost)).setCurrentTab(1);
        tab = (AttentionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_order);
        // the pull header's scroller reposts itself until time passes, which the paused looper's
        // clock never does inside one idle: let it jump to its end instead
        tab.listViewFrame.setDurationToClose(0);
        tab.listViewFrame.setDurationToCloseHeader(0);
    }

    /** How many live programs the server holds (the random list shows them all). */
    int live() {
        // Status 1 marks a live program, and the count sets how many rows each test waits for.
        return (int) server.state.programs.values().stream().filter(p -> p.getIntValue("status") == 1).count();
    }

    void awaitRows(int rows) throws Exception {
        TestSupport.idleMainUntil(10000, () -> tab.stickListAdapter != null && tab.stickListAdapter.getCount() == rows);
    }

    String headerTitle(int position) {
        // The header is rendered fresh from the sticky adapter for a row position, so it works for
        // rows that are off screen.
        return ((TextView) tab.stickListAdapter.getHeaderView(position, null, tab.stickListView)
                .findViewById(R.id.attention_title_text)).getText().toString();
    }

    @Test
    public void loggedOutShowsHintAndRandomLiveAndTapEntersRoom() throws Exception {
        openTab();
        awaitRows(live());
        // The one list header view is the logged-out hint.
        assertEquals(1, tab.stickListView.getHeaderViewsCount());
        int open = 0; // the row of a room without a password (104 asks for one)
        for (int i = 0; i < live(); i++) {
            assertEquals(1, tab.programs.get(i).getStatus());
            assertEquals("推荐关注", headerTitle(i));
            // Keeps the last row whose program is not 104, so the tap never hits the room that
            // asks for a password.
            open = tab.programs.get(i).getProgramId() == 104 ? open : i;
        }
        // Position 0 of the wrapped list is the hint header, so data row i sits at 1 + i.
        tab.stickListView.getWrappedList().performItemClick(null, 1 + open, 0);
        TestSupport.idleMainUntil(10000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CxChatRoomActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginPadsFewFollowsWithRandomAndLogoutRebuilds() throws Exception {
        openTab();
        awaitRows(live());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the pull header closes
        int userId = login("13900000001");
        // Follows 101, which is live, and 103, which is not. The list becomes 101 and 103 plus the
        // live rooms other than 101, so 2 + (live − 1) = 1 + live rows.
        server.state.follows.add(userId + ":101"); // live: not among the random ones again
        server.state.follows.add(userId + ":103");
        EventBus.getDefault().post(new LoginCallBackEvent(1));
        TestSupport.idleMainUntil(10000, () -> tab.programs.size() == 1 + live() && tab.programs.get(0).isSubscribed());
        assertEquals(0, tab.stickListView.getHeaderViewsCount());
        assertEquals("正在直播", headerTitle(0));
        assertEquals("未开播", headerTitle(1));
        assertEquals("推荐关注", headerTitle(2));
        // The distinct ids match the row count, so no room appears twice.
        assertEquals(1 + live(), tab.programs.stream().mapToInt(p -> p.getProgramId()).distinct().count());

        UserInfoManager.clearUserInfo();
        // Lets the pull header close before the logout event asks for another refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        EventBus.getDefault().post(new LogoutEvent());
        TestSupport.idleMainUntil(10000, () -> tab.programs.size() == live() && !tab.programs.get(0).isSubscribed());
        // After logout the rows are the live rooms again, unsubscribed, and the hint header is
        // back exactly once.
        assertEquals(1, tab.stickListView.getHeaderViewsCount());
    }

    @Test
    public void logoutDuringALoggedInRefreshKeepsOneHint() throws Exception {
        login("13900000003");
        synchronized (server.state) { // the server holds its answer to the follows request
            openTab();
            UserInfoManager.clearUserInfo();
            EventBus.getDefault().post(new LogoutEvent());
        }
        // The follows answer comes after the logout, yet the tab must end with the logged-out list
        // and a single hint.
        awaitRows(live());
        assertEquals(1, tab.stickListView.getHeaderViewsCount());
    }

    @Test
    public void viewRebuiltAfterDetachShowsALoginMadeMeanwhile() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = new AttentionFragment();
        FragmentManager fragments = activity.getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab loads the logged-out list before it is detached.
        awaitRows(live());
        fragments.beginTransaction().detach(tab).commitNow();
        int userId = login("13900000004");
        server.state.follows.add(userId + ":103");
        EventBus.getDefault().post(new LoginCallBackEvent(1)); // the tab has no view to refresh
        // Attaching rebuilds the view, which has to show the logged-in list: followed 103, which
        // is not live, plus every live room, giving 1 + live rows.
        fragments.beginTransaction().attach(tab).commitNow();
        TestSupport.idleMainUntil(10000, () -> tab.stickListView.getWrappedList().getCount() == 1 + live()
                && tab.programs.get(0).isSubscribed());
        assertEquals(0, tab.stickListView.getHeaderViewsCount());
        // No live room is followed, so the first header is "未开播".
        assertEquals("未开播", headerTitle(0));
    }

    @Test
    public void pagingLoadsTheNextPageAndLocksOnTheShortOne() throws Exception {
        int userId = login("13900000002");
        JSONObject seedProgram = server.state.programs.get(103);
        // Adds 25 followed copies of program 103, with ids 201 to 225, so the follows fill more
        // than one page.
        for (int id = 201; id <= 225; id++) {
            JSONObject program = (JSONObject) seedProgram.clone();
            program.put("programId", id);
            server.state.programs.put(id, program);
            server.state.follows.add(userId + ":" + id);
        }
        openTab();
        // The first page shows 20 rows, and scrolling to its end loads the remaining 5.
        awaitRows(20);
        scrollToEnd();
        awaitRows(25);
        assertEquals(2, tab.page);
        scrollToEnd();
        // Gives any request the second scroll might have started a chance to run before the page
        // number is checked.
        TestSupport.idleMainUntil(500, () -> true);
        // The 5-row second page was short, so the end of the list loads nothing more and the page
        // stays at 2.
        assertEquals(2, tab.page);
        assertTrue(tab.programs.get(24).isSubscribed());
    }

    /** The user flings to the bottom and the list comes to rest there. */
    void scrollToEnd() throws Exception {
        ListView list = tab.stickListView.getWrappedList();
        // Moves the list to its last row and waits until the layout shows it.
        list.setSelection(list.getCount() - 1);
        TestSupport.idleMainUntil(2000, () -> list.getLastVisiblePosition() == list.getCount() - 1);
        // The scroll listener is called by hand with the idle state, as the end of a real fling
        // would call it, which is where the tab decides to load the next page.
        tab.scrollListener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
