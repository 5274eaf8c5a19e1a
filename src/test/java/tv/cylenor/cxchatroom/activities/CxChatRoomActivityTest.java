/*
 * Exercises the chat room screen and the screens around it (search, login, pay, the me tab)
 * against one server shared by the whole class. Each test begins with the stored login cleared and
 * the server's earlier changes forgotten through TestSupport. It builds its activities through
 * start, so destroyActivities can destroy them afterwards, and it waits on server state or views
 * with await. enter follows the app's entry path, EnterRoomHelper and then CxChatRoomActivity, and
 * returns once the audience tab shows a count. profile, tab, pickGift, pickAmount and confirm
 * drive the popups and panels whose text the tests then read.
 */
package tv.cylenor.cxchatroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cxserver.ReplacementServer;
import tv.cylenor.TestSupport;
import tv.cylenor.chengxing.ChengXingApplication;
import tv.cylenor.chengxing.activities.LoginActivity;
import tv.cylenor.chengxing.activities.PayChannelActivity;
import tv.cylenor.chengxing.activities.SearchActivity;
import tv.cylenor.chengxing.data.UserVo;
import tv.cylenor.chengxing.fragments.MyFragment;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ObjectJsonHttpResponseHandler;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.MD5Util;
import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;
import tv.cylenor.cxchatroom.messages.events.UpdatePriChatEvent;
import tv.cylenor.cxchatroom.messages.events.UpdatePubChatEvent;
import tv.cylenor.cxchatroom.messages.events.ZhongjiangEvent;
import tv.cylenor.cxchatroom.messages.messages.JinYanMessage;
import tv.cylenor.cxchatroom.messages.messages.WelcomeMsg;
import tv.cylenor.cxchatroom.messages.parser.messageJson.ZhongJiangJson;
import tv.cylenor.cxchatroom.presenters.ChatToStatus;
import tv.cylenor.cxchatroom.utils.EnterRoomCallback;
import tv.cylenor.cxchatroom.utils.EnterRoomHelper;
import tv.cylenor.cxchatroom.utils.Responses.ManagerEntity;
import tv.cylenor.cxchatroom.views.AudienceView;
import tv.cylenor.cxchatroom.views.GiftView;

/** The chat room screen against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChengXingApplication.class)
public class CxChatRoomActivityTest {
    /**
     * Shared by every test in the class; signOut resets it through forgetEarlierTests before each
     * test.
     */
    static ReplacementServer server;
    final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signOut() throws Exception {
        UserInfoManager.clearUserInfo(); // the app's preferences outlive a test
        TestSupport.forgetEarlierTests(); // the server, and so this reset, is per class
    }

    @After
    public void destroyActivities() {
        // Only activities built through start are destroyed here.
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
        UserInfoManager.clearUserInfo();
    }

    /**
     * Returns the program's set, creating and storing an empty one if it is absent, so callers can
     * add to it in place.
     */
    static Set<Integer> of(Map<Integer, Set<Integer>> sets, int programId) {
        return sets.computeIfAbsent(programId, k -> new HashSet<Integer>());
    }

    /**
     * Every wait in this class has the same 10 s bound.
     */
    static void await(Callable<Boolean> done) throws Exception {
        TestSupport.idleMainUntil(10000, done);
    }

    /** Registers a new account (password null) or logs in, and keeps the session as the app does. */
    static int signIn(String account, String password) throws Exception {
        final UserVo[] user = {null};
        ObjectJsonHttpResponseHandler<UserVo> saver = new ObjectJsonHttpResponseHandler<UserVo>(UserVo.class) {
            public void onLogicSuccess(String body, UserVo vo) {
                UserInfoManager.saveLoginUser(user[0] = vo);
            }

            public void onLogicFail(int status, String code, String body, String msg) {
                throw new AssertionError(msg);
            }

            public void onFailure(int statusCode, Header[] headers, Throwable t, String body) {
                throw new AssertionError(t);
            }
        };
        if (password == null) {
            // A null account becomes 137 followed by nanoTime mod 10^8. For example, 1234567890123
            // gives 13767890123; a small remainder such as 123 gives the shorter 137123.
            HttpApi.regist(account == null ? "137" + System.nanoTime() % 100000000 : account, MD5Util.md5("secret1"), saver);
        } else {
            HttpApi.login(account, MD5Util.md5(password), saver);
        }
        await(() -> user[0] != null);
        return user[0].getUserId();
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // Builds and resumes the activity and records its controller for destruction after the
        // test.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Enters as the app's lists do (EnterRoomHelper, then the room screen) and waits for the audience. */
    CxChatRoomActivity enter(int programId) throws Exception {
        final boolean[] entered = {false};
        new EnterRoomHelper().enterRoom(programId, null, new EnterRoomCallback() {
            public void onSuccess() {
                entered[0] = true;
            }

            public void onFailed() {
                throw new AssertionError("not entered");
            }
        }, RuntimeEnvironment.getApplication());
        await(() -> entered[0]);
        final CxChatRoomActivity room = start(CxChatRoomActivity.class, null);
        await(() -> room.audienceTabText.getText().toString().contains("("));
        return room;
    }

    /** Taps tab i (公聊, 私聊, 观众, 粉丝榜; dividers between them). */
    static void tab(CxChatRoomActivity room, int i) {
        assertTrue(room.tabindicator.getChildAt(2 * i).performClick());
    }

    /** Taps the audience tab and waits for the list it reloads, so that no older answer lands later. */
    static void audienceTab(CxChatRoomActivity room) throws Exception {
        final ListView list = (ListView) room.findViewById(R.id.audice_list);
        await(() -> list.getAdapter() != null); // the first load, as the tab was inflated
        final ListAdapter first = list.getAdapter();
        tab(room, 2);
        await(() -> list.getAdapter() != first);
    }

    static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the content of the latest popup window only while it is showing, and null otherwise.
     */
    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /** Opens the profile popup from the audience tab's row of the user. */
    static View profile(CxChatRoomActivity room, int userId) throws Exception {
        final ListView list = (ListView) room.findViewById(R.id.audice_list);
        await(() -> list.getAdapter() != null);
        if (popup() != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((ManagerEntity) list.getAdapter().getItem(i)).getUserId() == userId) {
                list.performItemClick(null, i, i);
            }
        }
        return popup();
    }

    /**
     * Peeking waits without consuming the intent; getNextStartedActivity then takes it from the
     * queue.
     */
    static Intent nextStarted() throws Exception {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void enterFromSearchListShowsLoadingThenTheRoomPlays() throws Exception {
        final SearchActivity search = start(SearchActivity.class, null);
        ((EditText) search.findViewById(R.id.searchEdit)).setText("101");
        ((EditText) search.findViewById(R.id.searchEdit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView list = (ListView) search.findViewById(R.id.searchList);
        await(() -> list.getAdapter().getCount() == 1);
        // Picking the result shows a loading dialog, which stays up until the room's intent is
        // started and is then dismissed.
        list.performItemClick(null, 0, 0);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Intent intent = nextStarted();
        assertEquals(CxChatRoomActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(loading.isShowing());

        final CxChatRoomActivity room = start(CxChatRoomActivity.class, intent);
        assertEquals("小橙的歌房", text(room, R.id.chat_room_title));
        await(() -> room.findViewById(R.id.connecting_pic).getVisibility() == View.GONE);
        assertEquals(View.GONE, room.findViewById(R.id.noshow_pic).getVisibility());
        // the audience tab counts the room; the poll asks again every 15 s
        await(() -> room.audienceTabText.getText().toString().equals("观众(" + server.state.audiences.get(101).size() + ")"));
        // Adds viewer 1004 on the server; after 15 s of looper time the poll fetches the new
        // count.
        server.state.audiences.get(101).add(1004);
        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS);
        await(() -> room.audienceTabText.getText().toString().equals("观众(" + server.state.audiences.get(101).size() + ")"));
    }

    @Test
    public void refusedEntriesShowTheServersReason() throws Exception {
        Activity list = start(Activity.class, null);
        // Program 102 gets two viewers and program 103 a kick of user 0, the signed-out viewer.
        // Together with 104, the three cases expect the toasts 房间有密码, 房间人数已满 and 你被踢出直播间.
        of(server.state.audiences, 102).addAll(Arrays.asList(1001, 1003));
        server.state.kicks.add("103:0");
        String[][] cases = {{"104", "房间有密码"}, {"102", "房间人数已满"}, {"103", "你被踢出直播间"}};
        for (String[] refused : cases) {
            final boolean[] failed = {false};
            new EnterRoomHelper().enterRoom(Integer.parseInt(refused[0]), null, new EnterRoomCallback() {
                public void onSuccess() {
                    throw new AssertionError("entered");
                }

                public void onFailed() {
                    failed[0] = true;
                }
            }, list);
            await(() -> failed[0]);
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
            // Each refused entry dismisses the loading dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // the room is gone between the enter check and its detail
        final boolean[] failed = {false};
        int tokens = server.state.joinTokens.size();
        new EnterRoomHelper().enterRoom(106, null, new EnterRoomCallback() {
            public void onSuccess() {
                throw new AssertionError("entered");
            }

            public void onFailed() {
                failed[0] = true;
            }
        }, list);
        // The server's joinTokens set grows once the enter check is answered, while the app's
        // callback is still waiting for the main looper. Only then is program 106 removed, so the
        // detail request that follows finds it gone.
        while (server.state.joinTokens.size() == tokens) {
            Thread.sleep(10); // checked, and the answer waits on the main looper
        }
        JSONObject gone = server.state.programs.remove(106);
        try {
            await(() -> failed[0]);
        } finally {
            // The program is put back even if the wait fails.
            server.state.programs.put(106, gone);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void titleBarFullScreenTurnsAndBackLeaves() throws Exception {
        CxChatRoomActivity room = enter(101);
        ActivityController<?> controller = controllers.get(0);
        // A copy of the current configuration is edited, so the activity's own configuration is
        // not changed in place.
        Configuration config = new Configuration(room.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        config.keyboardHidden = Configuration.KEYBOARDHIDDEN_NO;
        controller.configurationChange(config); // a portrait change before any landscape turn
        View runway = room.findViewById(R.id.top_runway);
        // Records where the runway and the title bar sit, and the runway's top margin, for
        // comparison after the turn back.
        int runwayAt = room.rootLayout.indexOfChild(runway), barAt = room.rootLayout.indexOfChild(room.chatTitleBar);
        int marginTop = ((ViewGroup.MarginLayoutParams) runway.getLayoutParams()).topMargin;
        click(room, R.id.top_bar_fullscr);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        View player = ((ViewGroup) room.findViewById(R.id.landscape_video_holder)).getChildAt(0);
        assertEquals(R.id.landscape_top_title, ((View) room.chatTitleBar.getParent()).getId());
        // a prize in landscape shows above the bottom runway
        EventBus.getDefault().post(new ZhongjiangEvent(new Gson().fromJson("{nickname:'阿星',prizes:[]}", ZhongJiangJson.ContextEntity.class)));
        assertEquals("0", text(popup(), R.id.cb_value));

        click(room, R.id.top_bar_fullscr);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        // Turning back to portrait moves the player from landscape_video_holder back into
        // video_holder.
        assertEquals(R.id.video_holder, ((View) player.getParent()).getId());
        assertEquals(R.id.chatroomroot, ((View) room.chatTitleBar.getParent()).getId());
        // the marquee and the title bar are back in their places, the marquee below the bar
        assertEquals(runwayAt, room.rootLayout.indexOfChild(runway));
        assertEquals(barAt, room.rootLayout.indexOfChild(room.chatTitleBar));
        assertEquals(marginTop, ((ViewGroup.MarginLayoutParams) runway.getLayoutParams()).topMargin);
        click(room, R.id.chat_iv_back);
        assertTrue(room.isFinishing());
    }

    @Test
    public void loginInTheRoomReopensItAndSubscribeFollowsOnTheServer() throws Exception {
        // Registers 13700009999 with secret1 and then clears the login, so the room is entered as
        // a guest.
        signIn("13700009999", null);
        UserInfoManager.clearUserInfo();
        CxChatRoomActivity room = enter(101);
        // Tapping the follow button while signed out starts LoginActivity.
        click(room, R.id.chat_iv_attention);
        Activity login = start(LoginActivity.class, nextStarted());
        ((EditText) login.findViewById(R.id.txtAccount)).setText("13700009999");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("secret1");
        click(login, R.id.btnLogin);
        // A successful login finishes the room and starts it again.
        await(room::isFinishing);
        Intent reopened = nextStarted();
        assertEquals(CxChatRoomActivity.class.getName(), reopened.getComponent().getClassName());

        final CxChatRoomActivity again = start(CxChatRoomActivity.class, reopened);
        // The server keeps follows as "userId:programId" strings.
        final String relation = UserInfoManager.getUserId() + ":101";
        click(again, R.id.chat_iv_attention);
        await(() -> again.findViewById(R.id.chat_iv_attention).isSelected());
        assertTrue(server.state.follows.contains(relation));
        click(again, R.id.chat_iv_attention);
        await(() -> !again.findViewById(R.id.chat_iv_attention).isSelected());
        assertFalse(server.state.follows.contains(relation));
    }

    @Test
    public void infoPopupShowsTheAnchorAndGuardsAndTabsKeepRedDots() throws Exception {
        final CxChatRoomActivity room = enter(101);
        await(() -> room.guards != null);
        // The first tap on the player shows the info popup and the title bar; the second tap below
        // hides both.
        click(room, R.id.player_holder);
        View info = popup();
        assertEquals("小橙", text(info, R.id.star_name));
        assertEquals("Lv6", text(info, R.id.left_lv));
        assertEquals("Lv7", text(info, R.id.right_lv));
        assertEquals("米粒", text(info, R.id.nickname)); // the room's guard
        assertEquals(View.VISIBLE, room.chatTitleBar.getVisibility());
        click(room, R.id.player_holder);
        assertEquals(null, popup());
        assertEquals(View.GONE, room.chatTitleBar.getVisibility());

        ViewAnimator tabs = (ViewAnimator) room.findViewById(R.id.tab_content_frame);
        tab(room, 2);
        assertEquals(2, tabs.getDisplayedChild());
        assertEquals(View.GONE, room.input_menu.getVisibility());
        // The same mute line is posted to both chats while the audience tab is showing, so both
        // red dots light.
        EventBus.getDefault().post(new UpdatePubChatEvent(new JinYanMessage("小橙", "阿星", room)));
        EventBus.getDefault().post(new UpdatePriChatEvent(new JinYanMessage("小橙", "阿星", room)));
        assertEquals(View.VISIBLE, room.pubDot.getVisibility());
        assertEquals(View.VISIBLE, room.priDot.getVisibility());
        // Opening the private tab hides its dot (INVISIBLE), leaves the public dot on, shows the
        // input menu again and checks the private box.
        tab(room, 1);
        assertEquals(View.INVISIBLE, room.priDot.getVisibility());
        assertEquals(View.VISIBLE, room.pubDot.getVisibility());
        assertEquals(View.VISIBLE, room.input_menu.getVisibility());
        assertTrue(((CheckBox) room.findViewById(R.id.check_private_img)).isChecked());
    }

    @Test
    public void fansRankingByDayWeekMonth() throws Exception {
        long now = System.currentTimeMillis();
        // Three gifts to program 101: 1002 gave 50 and 1003 gave 80 just now, while 1004 gave 999
        // forty days earlier (40 × 24 × 3600 × 1000 ms).
        for (long[] given : new long[][] {{1002, 50, now}, {1003, 80, now}, {1004, 999, now - 40L * 24 * 3600 * 1000}}) {
            server.state.giftsGiven.add(JSON.parseObject("{programId:101,fromId:" + given[0] + ",value:" + given[1] + ",time:" + given[2] + "}"));
        }
        final CxChatRoomActivity room = enter(101);
        tab(room, 3);
        final ListView fans = (ListView) room.findViewById(R.id.fans_list);
        // The adapter is cleared before each period tab, so the wait only ends with that tab's own
        // load.
        for (int tab : new int[] {R.id.fans_zhou, R.id.fans_yue, R.id.fans_chang}) {
            fans.setAdapter(null);
            click(room, tab);
            await(() -> fans.getAdapter() != null);
            for (int i = 0; i < fans.getAdapter().getCount(); i++) {
                View row = fans.getAdapter().getView(i, null, fans);
                assertEquals(String.valueOf(i + 1), text(row, R.id.position));
                assertFalse(text(row, R.id.name).equals("夏天")); // the gift of 40 days ago counts in none
                if (i < 2) {
                    // Positions count from 1, and the top two rows are 米粒 with 80 and 阿星 with 50.
                    assertEquals(i == 0 ? "米粒80" : "阿星50", text(row, R.id.name) + text(row, R.id.value));
                }
            }
        }
    }

    @Test
    public void ownerMutesKicksGlobalMutesAndAppointsManagers() throws Exception {
        // Signs in as the anchor's account; 1004 is seeded as a manager of program 101.
        signIn("13900001001", "anchor1001");
        of(server.state.audiences, 101).addAll(Arrays.asList(1002, 1003, 1004));
        of(server.state.managers, 101).add(1004);
        CxChatRoomActivity room = enter(101);
        audienceTab(room);
        View pop = profile(room, 1002);
        // identity is 40 here, where the room's owner is signed in; the manager test below sees
        // 41.
        assertEquals(40, AudienceView.identity);
        assertEquals(View.VISIBLE, pop.findViewById(R.id.layout_2).getVisibility());
        assertEquals(View.VISIBLE, pop.findViewById(R.id.layout_3).getVisibility());
        // The viewer count before the kick.
        final int viewers = ((ListView) room.findViewById(R.id.audice_list)).getAdapter().getCount();
        // Each step gives the operation's button id, the label that button must show before the
        // tap, and the server condition the tap must bring about. Each pair of steps toggles one
        // operation, so the order matters.
        Object[][] steps = {
            {R.id.user_op_jinyan, "禁言10分钟", (Callable<Boolean>) () -> server.state.mutes.contains("101:1002")},
            {R.id.user_op_jinyan, "解除禁言", (Callable<Boolean>) () -> !server.state.mutes.contains("101:1002")},
            {R.id.user_op_goba_jy, "全局禁言", (Callable<Boolean>) () -> server.state.globalMutes.contains(1002)},
            {R.id.user_op_goba_jy, "解除全局禁言", (Callable<Boolean>) () -> !server.state.globalMutes.contains(1002)},
            {R.id.user_op_sj, "升为房管", (Callable<Boolean>) () -> of(server.state.managers, 101).contains(1002)},
            {R.id.user_op_sj, "解除房管", (Callable<Boolean>) () -> !of(server.state.managers, 101).contains(1002)},
            {R.id.user_op_tichu, "踢出15分钟", (Callable<Boolean>) () -> server.state.kicks.contains("101:1002")}};
        for (final Object[] step : steps) {
            await(() -> step[1].equals(text(profile(room, 1002), (Integer) step[0]))); // once the last answer is in
            click(popup(), (Integer) step[0]);
            await((Callable<Boolean>) step[2]);
        }
        final ListAdapter rows = ((ListView) room.findViewById(R.id.audice_list)).getAdapter();
        await(() -> rows.getCount() == viewers - 1); // the kicked user's row is gone
        // on the managers tab the popup shows a row of that list
        click(room, R.id.gl_tv);
        // 1004 is a manager, so its popup offers 解除房管; after the tap it offers 升为房管, and the
        // server's set no longer holds 1004.
        await(() -> "解除房管".equals(text(profile(room, 1004), R.id.user_op_sj)));
        click(popup(), R.id.user_op_sj);
        await(() -> "升为房管".equals(text(profile(room, 1004), R.id.user_op_sj)));
        assertFalse(of(server.state.managers, 101).contains(1004));
    }

    @Test
    public void roomAndGlobalMutesShowOnTheirOwnToggles() throws Exception {
        signIn("13900001001", "anchor1001");
        of(server.state.audiences, 101).addAll(Arrays.asList(1002, 1003));
        // 1003 is globally muted before entry; the room-mute toggle must still offer 禁言10分钟.
        server.state.globalMutes.add(1003);
        CxChatRoomActivity room = enter(101);
        audienceTab(room);
        View pop = profile(room, 1003);
        assertEquals("禁言10分钟", text(pop, R.id.user_op_jinyan));
        assertEquals("解除全局禁言", text(pop, R.id.user_op_goba_jy));
        // A room mute of 1002 leaves its global toggle at 全局禁言.
        click(profile(room, 1002), R.id.user_op_jinyan);
        await(() -> "解除禁言".equals(text(profile(room, 1002), R.id.user_op_jinyan)));
        assertEquals("全局禁言", text(popup(), R.id.user_op_goba_jy));
        // Removes both mutes from the shared server's state.
        server.state.globalMutes.remove(1003);
        server.state.mutes.remove("101:1002");
    }

    @Test
    public void managerMayNotTouchTheOwnerNorMuteGlobally() throws Exception {
        // A freshly registered account is made a manager of program 101 before entry.
        int me = signIn(null, null);
        of(server.state.managers, 101).add(me);
        of(server.state.audiences, 101).addAll(Arrays.asList(1001, 1003));
        CxChatRoomActivity room = enter(101);
        audienceTab(room);
        View pop = profile(room, 1001);
        assertEquals(41, AudienceView.identity);
        assertEquals(View.GONE, pop.findViewById(R.id.layout_2).getVisibility());
        click(pop, R.id.user_op_tichu); // hidden, yet the server decides
        await(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.state.kicks.contains("101:1001"));
        pop = profile(room, 1003);
        assertEquals(View.GONE, pop.findViewById(R.id.layout_3).getVisibility());
        // A manager's popup has the promote button disabled.
        assertFalse(pop.findViewById(R.id.user_op_sj).isEnabled());
        // The toasts are reset so that the next wait needs a new 没有权限, not the one left from the
        // kick.
        ShadowToast.reset();
        click(pop, R.id.user_op_goba_jy);
        await(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.state.globalMutes.contains(1003));
    }

    @Test
    public void chatToAUserFromProfileOrChatLineAndSelectTarget() throws Exception {
        signIn(null, null);
        of(server.state.audiences, 101).add(1002);
        final CxChatRoomActivity room = enter(101);
        audienceTab(room);
        // Public chat from the profile opens the input on tab 0, aimed at 阿星.
        click(profile(room, 1002), R.id.user_send_pub);
        await(() -> room.chatInputView.getVisibility() == View.VISIBLE);
        assertEquals(0, room.getCurrentTabIndex());
        assertEquals("阿星", text(room, R.id.chat_to_nick_textview));
        click(room, R.id.chat_select_to_view);
        ViewGroup targets = (ViewGroup) popup().findViewById(R.id.select_to_layout);
        // The target list has two entries, and the first is 所有人; choosing it also closes the
        // popup.
        assertEquals(2, targets.getChildCount());
        assertEquals("所有人", text(targets.getChildAt(0), R.id.chattolist_text));
        assertTrue(targets.getChildAt(0).performClick());
        assertEquals("所有人", text(room, R.id.chat_to_nick_textview));
        assertEquals(null, popup());

        // a chat line's nickname opens that user's profile (user and program in their places)
        EventBus.getDefault().post(new UpdatePubChatEvent(new WelcomeMsg("阿星", 3, 1002, room)));
        RecyclerView.Adapter lines = room.pubChatView.getAdapter();
        RecyclerView.ViewHolder line = lines.createViewHolder(room.pubChatView, 1);
        // The placeholder stays last, so the welcome just posted is at count − 2; it is bound into
        // a fresh type-1 holder.
        lines.bindViewHolder(line, lines.getItemCount() - 2);
        TextView welcome = (TextView) line.itemView.findViewById(R.id.chat_content);
        ((Spanned) welcome.getText()).getSpans(0, welcome.length(), ClickableSpan.class)[0].onClick(welcome);
        await(() -> popup() != null && "阿星".equals(text(popup(), R.id.userName)));
        // Private chat from the profile switches to tab 1 and aims at user 1002.
        click(popup(), R.id.user_send_pri);
        await(() -> room.getCurrentTabIndex() == 1);
        assertEquals(ChatToStatus.ChatType.PRIVATE_CHAT, room.getPresenter().getChatToStatus().getChatType());
        assertEquals(1002, room.getPresenter().getChatToStatus().getToUser().getUid());
        click(profile(room, 1002), R.id.user_send_gift);
        assertEquals("送给  阿星", text(pickGift(room, 0, 0), R.id.anchor_name));
    }

    @Test
    public void mutedUserIsWarnedOffPrivateChat() throws Exception {
        // The server keys room mutes as "programId:userId".
        server.state.mutes.add("101:" + signIn(null, null));
        final CxChatRoomActivity room = enter(101);
        await(() -> room.maxCount == 10); // the enter info is in
        click(room, R.id.chat_btn);
        click(room, R.id.pri_chat_btn);
        // The private button switches the target to the anchor, 小橙.
        assertEquals("小橙", text(room, R.id.chat_to_nick_textview)); // private chat aims at the anchor
        room.chatInputView.getChatEdit().setText("你好");
        click(room, R.id.send_btn);
        await(() -> "您暂时不能私聊".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inputBarEmojiTabsRefuseVipAndGuardFaces() throws Exception {
        CxChatRoomActivity room = enter(101);
        click(room, R.id.chat_btn);
        assertEquals(View.VISIBLE, room.chatInputView.getVisibility());
        // Opening the chat input shows the dummy view and hides the input menu.
        assertEquals(View.VISIBLE, room.dummy_view.getVisibility());
        assertEquals(View.GONE, room.input_menu.getVisibility());
        click(room, R.id.face_btn);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); // lays out the face pages
        click(room, R.id.tab_vip);
        assertEquals("您还未开通VIP，无法使用VIP专属表情", ShadowToast.getTextOfLatestToast());
        click(room, R.id.tab_guard);
        assertEquals("您还未开通守护，无法使用守护专属表情", ShadowToast.getTextOfLatestToast());
        // Binds the first face of the first page into a fresh holder; tapping it inserts the first
        // default smiley text.
        RecyclerView page = (RecyclerView) ((ViewGroup) room.findViewById(R.id.viewpager)).getChildAt(0);
        RecyclerView.ViewHolder face = page.getAdapter().createViewHolder(page, 0);
        page.getAdapter().bindViewHolder(face, 0);
        assertTrue(face.itemView.performClick());
        String first = room.getResources().getStringArray(R.array.default_smiley_texts)[0];
        assertEquals(first, room.chatInputView.getChatEdit().getText().toString());
        // Sending clears the edit and hides both the input and the dummy view.
        click(room, R.id.send_btn);
        assertEquals("", room.chatInputView.getChatEdit().getText().toString());
        assertEquals(View.GONE, room.chatInputView.getVisibility());
        assertEquals(View.GONE, room.dummy_view.getVisibility());
    }

    @Test
    public void backClosesGiftsTargetsFacesInfoThenLeaves() throws Exception {
        signIn(null, null);
        final CxChatRoomActivity room = enter(101);
        click(room, R.id.gift_btn);
        await(() -> room.giftViewHolder.getChildCount() == 1);
        click(room, R.id.chat_select_to_view);
        click(room, R.id.chat_btn);
        click(room, R.id.face_btn);
        click(room, R.id.player_holder);
        // Each back press closes one layer: the gift panel, then the target popup, then faces and
        // input, then the info popup and title bar. Only the fifth press leaves the room.
        room.onBackPressed();
        assertEquals(0, room.giftViewHolder.getChildCount());
        room.onBackPressed();
        assertFalse(room.selectToPop.isShowing());
        room.onBackPressed();
        assertFalse(room.chatInputView.isEmoVisiable());
        assertEquals(View.GONE, room.chatInputView.getVisibility());
        room.onBackPressed();
        assertEquals(View.GONE, room.chatTitleBar.getVisibility());
        assertFalse(room.isFinishing());
        room.onBackPressed();
        assertTrue(room.isFinishing());
    }

    /** Picks gift index of tab in the open gift panel and returns the send panel. */
    static View pickGift(final CxChatRoomActivity room, final int tab, int index) throws Exception {
        await(() -> room.giftViewHolder.getChildAt(0) instanceof GiftView && ((ViewGroup) room.giftViewHolder
                .getChildAt(0).findViewById(R.id.tab_content_frame)).getChildCount() > tab);
        RecyclerView gifts = (RecyclerView) ((ViewGroup) room.giftViewHolder.getChildAt(0)
                .findViewById(R.id.tab_content_frame)).getChildAt(tab);
        RecyclerView.ViewHolder gift = gifts.getAdapter().createViewHolder(gifts, 0);
        gifts.getAdapter().bindViewHolder(gift, index);
        click(gift.itemView, R.id.container);
        final View send = room.giftViewHolder.getChildAt(0);
        await(() -> ((ViewGroup) send.findViewById(R.id.num_box)).getChildCount() > 0);
        return send;
    }

    static void pickAmount(View send, String amount) {
        // findViewsWithText matches the amount text in num_box, and the first match is tapped.
        List<View> cells = new ArrayList<View>();
        send.findViewById(R.id.num_box).findViewsWithText((ArrayList<View>) cells, amount, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(cells.get(0).performClick());
    }

    static void confirm(String message) {
        // Checks that the latest dialog is showing with the given message, then presses its sure
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, text(dialog.getWindow().getDecorView(), R.id.content));
        click(dialog.getWindow().getDecorView(), R.id.sure);
    }

    @Test
    public void sendingAPaidGiftSpendsCoinsTheMeTabShows() throws Exception {
        final int me = signIn(null, null);
        final MyFragment meTab = new MyFragment();
        // The me tab is hosted in a plain FragmentActivity; commitNow attaches it at once, so its
        // view exists for the waits.
        start(FragmentActivity.class, null).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, meTab).commitNow();
        // New accounts start with 1,000 coins; ten roses at 1 coin each leave 1000 − 10 = 990.
        await(() -> "1,000".equals(text(meTab.getView(), R.id.wealth)));
        final CxChatRoomActivity room = enter(101);
        click(room, R.id.gift_btn);
        View send = pickGift(room, 0, 0); // 玫瑰, 1 coin
        assertEquals("送给  主播小橙", text(send, R.id.anchor_name));
        click(send, R.id.send_btn);
        // Sending before an amount is picked is refused with a toast.
        assertEquals("请先选择礼物数量", ShadowToast.getTextOfLatestToast());
        pickAmount(send, "10");
        click(send, R.id.send_btn);
        await(() -> "送礼成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, room.giftViewHolder.getChildCount());
        assertEquals(990, server.state.users.get(me).getIntValue("coin"));
        assertEquals("990", text(meTab.getView(), R.id.wealth));

        click(room, R.id.gift_btn);
        // One rocket at 5000 coins is more than the 990 left, so the insufficient-balance dialog
        // leads to PayChannelActivity.
        send = pickGift(room, 1, 3); // 火箭, 5000 coins
        pickAmount(send, "1");
        click(send, R.id.send_btn);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm("您的橙币余额不足\n请充值后再试");
        assertEquals(PayChannelActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With the login flag cleared, the same send panel asks for a login instead and leads to
        // LoginActivity.
        UserInfoManager.setLogin(false);
        click(send, R.id.send_btn);
        confirm("您当前未登录\n请登录后再试");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void panelClosedWhileTheGiftIsSentStillSendsIt() throws Exception {
        final int me = signIn(null, null);
        final CxChatRoomActivity room = enter(101);
        click(room, R.id.gift_btn);
        View send = pickGift(room, 0, 0); // 玫瑰, 1 coin
        pickAmount(send, "1");
        click(send, R.id.send_btn);
        // The tap closes the panel while the request is still in flight, yet the send completes:
        // 1000 − 1 = 999.
        assertTrue(send.performClick()); // a tap outside the controls, before the answer
        assertEquals(0, room.giftViewHolder.getChildCount());
        await(() -> "送礼成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(999, server.state.users.get(me).getIntValue("coin"));
    }

    @Test
    public void freeStarsAccumulateThenGoToTheAnchor() throws Exception {
        final int me = signIn(null, null);
        final CxChatRoomActivity room = enter(101);
        // The server records the accumulation start in starSince, and the free-gift count starts
        // at 0.
        await(() -> server.state.starSince.containsKey(me) && "0".equals(room.giftCountView.getText().toString()));
        click(room, R.id.free_gift_btn);
        assertEquals("正在累积,请等待", text(popup(), R.id.tips_tv));
        // one accumulation period passes on the server's clock and on the button's timer
        long period = EnvironmentBridge.accumulateTime * 1000L;
        // Moves the server's start back by one period and advances the looper by the same amount,
        // so both clocks see the period as over.
        server.state.starSince.put(me, server.state.starSince.get(me) - period);
        shadowOf(Looper.getMainLooper()).idleFor(period, TimeUnit.MILLISECONDS);
        await(() -> "1".equals(room.giftCountView.getText().toString()));
        click(room, R.id.free_gift_btn);
        await(() -> "0".equals(room.giftCountView.getText().toString()));
        // After the send, the bag holds 0 of gift 9, and the latest recorded gift went to 1001.
        assertEquals(Collections.singletonMap(9, 0), server.state.bags.get(me));
        assertEquals(1001, server.state.giftsGiven.get(server.state.giftsGiven.size() - 1).getIntValue("toId"));
    }
}
