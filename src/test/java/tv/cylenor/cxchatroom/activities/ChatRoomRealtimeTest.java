/*
 * Drives a live chat room screen through the server's chat channel and its HTTP API, with one
 * message type per test. Before each test, program 101 is entered through EnterRoomHelper,
 * CxChatRoomActivity is built, the guest welcome line is awaited, and a second account is
 * registered to act as the other viewer. After each test, the activity is torn down if it is still
 * alive and the server is stopped. Messages reach the room in two ways: through HTTP calls that
 * the server relays (post, sendGift, operate), or through raw chat sockets written with frame.
 * Results are read back from the chat adapters with lines and texts, and from the views added
 * under a parent with countIcons.
 */
package tv.cylenor.cxchatroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.wire.ByteString;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.DataOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import cxserver.ReplacementServer;
import tv.cylenor.TestSupport;
import tv.cylenor.chengxing.ChengXingApplication;
import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.messages.events.ReOpenChatRoomEvent;
import tv.cylenor.cxchatroom.messages.parser.strAvg;
import tv.cylenor.cxchatroom.utils.EnterRoomCallback;
import tv.cylenor.cxchatroom.utils.EnterRoomHelper;
import tv.cylenor.cxchatroom.utils.GiftPicUrlUtil;

/** The room's chat connection against the replacement server's chat side, one message type per test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChengXingApplication.class)
public class ChatRoomRealtimeTest {
    ReplacementServer server;
    ActivityController<CxChatRoomActivity> controller;
    CxChatRoomActivity room;
    /** Session and user id of another viewer, registered over HTTP. */
    String session;
    /**
     * The other viewer's id; sendGift sends from it, and operate makes it a manager before acting.
     */
    int other;

    @Before
    public void enterRoom() throws Exception {
        server = TestSupport.startServer();
        final boolean[] entered = {false};
        // The callback only records success, so a refused entry shows up as the wait below timing
        // out.
        new EnterRoomHelper().enterRoom(101, "isNotshow", new EnterRoomCallback() {
            public void onSuccess() {
                entered[0] = true;
            }

            public void onFailed() {
            }
        }, RuntimeEnvironment.getApplication());
        TestSupport.idleMainUntil(10000, () -> entered[0]);
        // setup() runs the activity through create, start and resume, so the room's chat
        // connection starts here; the welcome wait below depends on that.
        controller = Robolectric.buildActivity(CxChatRoomActivity.class).setup();
        room = controller.get();
        // The join is answered with the welcome line of this (not logged in) viewer.
        TestSupport.idleMainUntil(10000, () -> pubLines().contains("欢迎游客进入直播间"));
        // The account name carries System.nanoTime(), so each registration in a run asks for a new
        // name.
        JSONObject user = post("user/regist", "account=fan" + System.nanoTime() + "&password=pw");
        session = user.getString("session_id");
        other = user.getIntValue("userId");
    }

    @After
    public void leave() {
        // A room that is already destroyed is not driven through pause, stop and destroy a second
        // time.
        if (!room.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Posts the form as the request body and returns the "data" object of the JSON reply. The
     * Scanner with delimiter \A reads the whole stream as one token. An HTTP error status makes
     * getInputStream throw, which fails the test.
     */
    JSONObject post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new java.util.Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getJSONObject("data");
    }

    /**
     * Sends from the other viewer, in program 101, to user 1001. The tests use fromType "common"
     * for paid gifts and "bag" for gifts taken from the viewer's bag.
     */
    void sendGift(int goodsId, int count, String fromType) throws Exception {
        post("room/sendGift", "sessionId=" + session + "&programId=101&userId=" + other + "&toUserId=1001&goodsId="
                + goodsId + "&goodsCount=" + count + "&fromType=" + fromType);
    }

    void operate(String type) throws Exception {
        // Adds the other viewer to program 101's managers on the server so that room/operate
        // accepts the call. userId=0 aims the operation at the room's guest viewer, whose lines
        // read 游客.
        server.state.managers.computeIfAbsent(101, k -> new java.util.HashSet<Integer>()).add(other);
        post("room/operate", "sessionId=" + session + "&programId=101&operateType=" + type + "&userId=0");
    }

    /** Every row of a chat list as the adapter binds it. */
    static String lines(RecyclerView list) {
        // Each position is bound into a fresh holder of its own view type instead of being read
        // from attached children, so rows outside the visible area count too. Each row's text ends
        // with a newline.
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            text.append(texts(holder.itemView)).append('\n');
        }
        return text.toString();
    }

    /**
     * Depth-first concatenation of all TextView text. A TextView returns its own text without
     * descending further, and a view that is neither a TextView nor a ViewGroup adds nothing.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    String pubLines() {
        return lines(room.getPubChatView());
    }

    /** Counts the ImageViews the room adds to the group from now on (animations remove them again). */
    static int[] countIcons(ViewGroup group) {
        final int[] icons = {0};
        group.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                icons[0] += child instanceof ImageView ? 1 : 0;
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return icons;
    }

    @Test
    public void publicChatIsRelayedToTheRoomWithPlaceholderLast() throws Exception {
        ((EditText) room.findViewById(R.id.chat_edit)).setText("你好");
        room.findViewById(R.id.send_btn).performClick();
        // The guest's own line is shown with the nickname 游客 in front of the text.
        TestSupport.idleMainUntil(10000, () -> pubLines().contains("游客：你好"));
        RecyclerView.Adapter adapter = room.getPubChatView().getAdapter();
        // The last row has view type 3, the placeholder, which puts the new chat line just above
        // it.
        assertEquals(3, adapter.getItemViewType(adapter.getItemCount() - 1));
    }

    @Test
    public void privateChatFromAnotherViewerReachesThePrivateListAndItsDot() throws Exception {
        // A second chat connection authenticates with the token from checkEnter, sent as the first
        // frame after the JOIN word.
        String token = post("room/checkEnter", "sessionId=" + session + "&roomId=101").getString("token");
        try (Socket socket = new Socket("127.0.0.1", server.chatPort)) {
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            frame(out, "JOIN", token);
            // The PRI_CHAT frame carries 0, 游客 and the text. The room lists the line under the
            // sender's nickname as stored in the server's user table.
            frame(out, "PRI_CHAT", "0", "游客", "悄悄话");
            String nick = server.state.users.get(other).getString("nickname");
            TestSupport.idleMainUntil(10000, () -> lines(room.getPriChatView()).contains(nick + "：悄悄话"));
        }
        // Because the private tab is not the one shown, the new private line makes its red dot
        // visible.
        assertEquals(View.VISIBLE, room.priDot.getVisibility());
    }

    /** Another viewer's own chat connection, joined with its checkEnter token. */
    DataOutputStream join(Socket socket) throws Exception {
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        frame(out, "JOIN", post("room/checkEnter", "sessionId=" + session + "&roomId=101").getString("token"));
        return out;
    }

    @Test
    public void royalAndCarWelcomesUseTheRoyalRow() throws Exception {
        // royalLevel is 3 for the first JOIN and is reset before the second, which adds car 4.
        // Each welcome is therefore built from the user record as it stood when that socket
        // joined.
        server.state.users.get(other).put("royalLevel", 3);
        try (Socket royal = new Socket("127.0.0.1", server.chatPort)) {
            join(royal);
            server.state.users.get(other).put("royalLevel", 0);
            server.state.users.get(other).put("car", 4);
            try (Socket car = new Socket("127.0.0.1", server.chatPort)) {
                join(car);
                RecyclerView.Adapter adapter = room.getPubChatView().getAdapter();
                // Four rows in all: the guest welcome (type 1), the royal welcome and the car
                // welcome (both type 2), and the placeholder (type 3).
                TestSupport.idleMainUntil(10000, () -> adapter.getItemCount() == 4);
                assertEquals(java.util.Arrays.asList(1, 2, 2, 3), java.util.Arrays.asList(adapter.getItemViewType(0),
                        adapter.getItemViewType(1), adapter.getItemViewType(2), adapter.getItemViewType(3)));
            }
        }
    }

    @Test
    public void carWelcomesOfViewersJoiningTogetherKeepTheirOwnNames() throws Exception {
        // A second account gets car 5 while the first viewer has car 4, so the two welcomes differ
        // in nickname and car.
        JSONObject second = post("user/regist", "account=fan" + System.nanoTime() + "&password=pw");
        server.state.users.get(other).put("car", 4);
        server.state.users.get(second.getIntValue("userId")).put("car", 5);
        String token = post("room/checkEnter", "sessionId=" + second.getString("session_id") + "&roomId=101").getString("token");
        String first = server.state.users.get(other).getString("nickname") + "进入直播间";
        String next = server.state.users.get(second.getIntValue("userId")).getString("nickname") + "进入直播间";
        try (Socket car = new Socket("127.0.0.1", server.chatPort); Socket car2 = new Socket("127.0.0.1", server.chatPort)) {
            join(car);
            // Both JOIN frames go out back to back, on two sockets, before the main looper runs.
            frame(new DataOutputStream(car2.getOutputStream()), "JOIN", token);
            Thread.sleep(1000); // both welcomes wait on the main looper before either picture loads
            // Each welcome must carry its own joiner's nickname, not the nickname of whichever
            // joined later.
            TestSupport.idleMainUntil(10000, () -> pubLines().contains(first) && pubLines().contains(next));
        }
    }

    @Test
    public void chatWhileScrolledUpShowsTheBannerThatScrollsDown() throws Exception {
        try (Socket socket = new Socket("127.0.0.1", server.chatPort)) {
            DataOutputStream out = join(socket);
            // The 33 rows are the guest welcome, the other viewer's welcome on JOIN, these 30
            // public lines and the placeholder.
            for (int i = 0; i < 30; i++) {
                frame(out, "PUB_CHAT", "0", "", "第" + i + "条");
            }
            TestSupport.idleMainUntil(10000, () -> room.getPubChatView().getAdapter().getItemCount() == 33);
            // Scrolling to the top moves the list away from its end, so the next line is announced
            // in the bottom banner instead of being scrolled into view.
            room.getPubChatView().scrollToPosition(0);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            frame(out, "PUB_CHAT", "0", "", "新消息");
            ViewGroup banner = (ViewGroup) room.findViewById(R.id.bottom_msg_holder);
            TestSupport.idleMainUntil(10000, () -> banner.getChildCount() == 1);
            assertEquals("新消息", ((TextView) banner.findViewById(R.id.bottom_msg_content)).getText().toString());
            // Tapping the banner empties its holder right away, before any further idling.
            banner.getChildAt(0).performClick();
            assertEquals(0, banner.getChildCount());
        }
    }

    /**
     * Wire-encodes the words as the repeated strs field of strAvg, then writes the body's length
     * as a big-endian 4-byte int followed by the body. The first word gives the message type
     * (JOIN, PUB_CHAT, PRI_CHAT). Flushing sends each frame at once.
     */
    static void frame(DataOutputStream out, String... words) throws Exception {
        List<ByteString> strs = new ArrayList<ByteString>();
        for (String word : words) {
            strs.add(ByteString.of(word.getBytes(StandardCharsets.UTF_8)));
        }
        byte[] body = new strAvg.Builder().strs(strs).build().toByteArray();
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }

    @Test
    public void paidGiftShowsItsLineBurstsEightPerSideAndRaisesPopularity() throws Exception {
        // The listener is installed before the gift is sent, so every icon of the burst is
        // counted.
        int[] icons = countIcons(room.rootLayout);
        sendGift(1, 66, "common");
        TestSupport.idleMainUntil(10000, () -> pubLines().contains("送小橙pic×66") && icons[0] > 0);
        // 16 icons means eight on each of the two sides.
        assertEquals(16, icons[0]);
        // The popularity counter reads current/maximum, here 266 of 1000 after the gift.
        assertEquals("266/1000", ((TextView) room.findViewById(R.id.renqi_text)).getText().toString());
    }

    @Test
    public void paidGiftsStillBurstAfterASpriteWhoseCachedPlistIsBroken() throws Exception {
        // Writes a broken file under the name this test derives from the plist URL (scheme and all
        // slashes stripped) and marks the plist|png pair as downloaded in the gift_config
        // preferences. Gift 6 is then taken from this cache instead of being downloaded.
        String plist = GiftPicUrlUtil.getPlistUrl(5678), png = GiftPicUrlUtil.getPngUrl(5679);
        Files.write(new File(room.getFilesDir(), plist.replace("http://", "").replace("/", "")).toPath(), "broken".getBytes());
        room.getSharedPreferences("gift_config", 0).edit().putBoolean(plist + "|" + png, true).commit();
        // Gives the other viewer enough coins for gift 6.
        server.state.users.get(other).put("coin", 3000);
        sendGift(6, 1, "common");
        TestSupport.idleMainUntil(10000, () -> room.glView != null); // its turn came, and nothing plays
        int[] icons = countIcons(room.rootLayout);
        sendGift(1, 66, "common");
        // The paid gift sent after the sprite still produces its 16 icons, which shows that the
        // broken sprite did not block the gifts queued behind it.
        TestSupport.idleMainUntil(10000, () -> icons[0] == 16);
    }

    /**
     * A greenrobot EventBus subscriber found through its onEvent method; it records the program id
     * of each ReOpenChatRoomEvent.
     */
    public static class Reopened {
        final List<Integer> programIds = new ArrayList<Integer>();

        public void onEvent(ReOpenChatRoomEvent event) {
            programIds.add(event.getProgramId());
        }
    }

    @Test
    public void biggestGiftRunsTheRunwayAndTheBroadcastBannerJumpsToItsRoom() throws Exception {
        server.state.users.get(other).put("coin", 5000);
        Reopened listener = new Reopened();
        // The unregister in finally keeps the default bus from holding this listener after a
        // failed assertion.
        EventBus.getDefault().register(listener);
        try {
            // Gift 8 needs the 5000 coins given above; it fills the broadcast banner and shows the
            // top runway.
            sendGift(8, 1, "common");
            ViewGroup banner = (ViewGroup) room.findViewById(R.id.broadcast_holder);
            TestSupport.idleMainUntil(10000, () -> banner.getChildCount() == 1);
            TestSupport.idleMainUntil(10000, () -> room.findViewById(R.id.top_runway).getVisibility() == View.VISIBLE);
            assertTrue(texts(banner).contains("送给小橙1个火箭"));
            // Tapping the banner posts a reopen event for program 101 and finishes the current
            // room.
            banner.getChildAt(0).performClick();
            assertEquals(101, (int) listener.programIds.get(0));
            assertTrue(room.isFinishing());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void freeStarOfAnotherViewerLandsInTheStarHolder() throws Exception {
        // The other viewer's bag holds 3 of gift 9, which the "bag" send below draws from.
        server.state.bags.put(other, new HashMap<Integer, Integer>());
        server.state.bags.get(other).put(9, 3);
        int[] stars = countIcons((ViewGroup) room.findViewById(R.id.star_holder));
        sendGift(9, 1, "bag");
        TestSupport.idleMainUntil(10000, () -> stars[0] == 1);
    }

    @Test
    public void luckyGiftPrizeShowsFiveSeconds() throws Exception {
        // Ten of gift 2 win a prize here, which is shown in a popup window.
        sendGift(2, 10, "common");
        TestSupport.idleMainUntil(10000, () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertTrue(texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("刷幸运礼物中奖"));
        // Five seconds of looper time are enough for the prize popup to close.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void managerMuteUnmuteSetAndRemoveManagerLines() throws Exception {
        // These two operations produce the 禁言游客 and 解禁游客 lines that are checked at the end.
        operate("MUTE");
        operate("CANCEL_MUTE");
        String nick = server.state.users.get(other).getString("nickname");
        JSONObject anchor = server.state.users.get(1001);
        // Stores the MD5 of "pw" as the anchor's password and maps the account xiaocheng to id
        // 1001, so that user/login returns the anchor's session.
        anchor.put("password", tv.cylenor.chengxing.utils.MD5Util.md5("pw"));
        server.state.accounts.put("xiaocheng", 1001);
        String anchorSession = post("user/login", "account=xiaocheng&password=pw").getString("session_id");
        // operate above left the other viewer in the manager set.
        server.state.managers.get(101).remove(other); // only a plain user can be made a manager
        post("room/setManager", "sessionId=" + anchorSession + "&programId=101&userId=" + other);
        TestSupport.idleMainUntil(10000, () -> pubLines().contains(nick + "被小橙设为管理员"));
        post("room/removeManager", "sessionId=" + anchorSession + "&programId=101&userId=" + other);
        TestSupport.idleMainUntil(10000, () -> pubLines().contains(nick + "被小橙取消管理员"));
        String lines = pubLines();
        // The whole public text is the assertion message, so a failure shows every line.
        assertTrue(lines, lines.contains(nick + "禁言游客") && lines.contains(nick + "解禁游客"));
    }

    @Test
    public void kickedViewerLeavesTheRoom() throws Exception {
        // Kicking userId 0 removes the guest from the room, which finishes the room and shows a
        // toast.
        operate("KICK");
        TestSupport.idleMainUntil(10000, () -> room.isFinishing());
        assertEquals("您被踢出直播间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stopAndStartOfTheShow() throws Exception {
        // The server's chat side is told directly that play stopped or started; the room shows or
        // hides its no-show picture in response.
        server.chat.stopPlay(101);
        TestSupport.idleMainUntil(10000, () -> room.findViewById(R.id.noshow_pic).getVisibility() == View.VISIBLE);
        server.chat.startPlay(101);
        TestSupport.idleMainUntil(10000, () -> room.findViewById(R.id.noshow_pic).getVisibility() == View.GONE);
    }

    @Test
    public void spriteGiftDownloadsThenPlaysFivePassesAboveTheTabsAndLeaves() throws Exception {
        // Gives the other viewer enough coins for gift 6, the sprite gift.
        server.state.users.get(other).put("coin", 2000);
        sendGift(6, 1, "common");
        TestSupport.idleMainUntil(10000, () -> room.glView != null && room.glView.getParent() == room.rootLayout);
        GLSurfaceView view = room.glView;
        // The GL view is inserted directly before the tab frame among the root layout's children.
        assertEquals(room.rootLayout.indexOfChild(room.findViewById(R.id.tab_content_frame)) - 1, room.rootLayout.indexOfChild(view));
        final int[] textures = {0};
        // A java.lang.reflect.Proxy implements GL10 and returns null from every call; it counts
        // glTexCoordPointer calls, one per textured draw.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (p, m, a) -> {
            if (m.getName().equals("glTexCoordPointer")) textures[0]++;
            return null;
        });
        // The frame loop needs a 160×160 surface set first.
        room.renderer.onSurfaceChanged(gl, 160, 160);
        // At most 30 frames are drawn. The loop stops early once the room clears its renderer, and
        // 20 textured draws are expected in all.
        for (int i = 0; i < 30 && room.renderer != null; i++) {
            room.renderer.onDrawFrame(gl);
        }
        assertEquals(20, textures[0]);
        // Once the animation has finished, the GL view is detached from the root.
        TestSupport.idleMainUntil(10000, () -> view.getParent() == null);
    }
}
