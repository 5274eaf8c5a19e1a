/*
 * Checks the search screen and the recently watched screen against the replacement server. Search
 * types a keyword, presses the keyboard's search key and waits for a condition on the screen's
 * fields. The recent-rooms test logs in two accounts in turn and records views through
 * EnvironmentBridge, to show that the history shown belongs to the current account. Both screens
 * must start the chat-room activity when their first row is tapped.
 */
package tv.cylenor.chengxing.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cxserver.ReplacementServer;
import tv.cylenor.TestSupport;
import tv.cylenor.chengxing.ChengXingApplication;
import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.UserVo;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.cxchatroom.activities.CxChatRoomActivity;
import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;

/** Search and recently watched against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChengXingApplication.class)
public class SearchAndRecentTest {
    ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Types the keyword, presses the keyboard's search key and waits until done holds. */
    void search(SearchActivity activity, String keyword, Callable<Boolean> done) throws Exception {
        activity.searchEdit.setText(keyword);
        // The keyboard action is sent to the field directly, as if the user had pressed the search
        // key.
        activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idleMainUntil(10000, done);
    }

    void login(String account) throws Exception {
        // Registering a new account over a plain GET returns the user in "data"; reading with the
        // "\A" delimiter takes the whole body as one token.
        String body = new Scanner(new URL(server.url() + "user/regist?account=" + account + "&password=x").openStream(), "UTF-8").useDelimiter("\\A").next();
        UserInfoManager.saveLoginUser(JSON.parseObject(body).getJSONObject("data").toJavaObject(UserVo.class));
    }

    void tapEntersRoom(Activity activity, android.widget.ListView list) throws Exception {
        list.performItemClick(null, 0, 0);
        // peek leaves the started intent in place, so the next line can still take it and check
        // its class.
        TestSupport.idleMainUntil(10000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CxChatRoomActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsByNicknameOrRoomNameAndEntersTheRoom() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // An empty keyword is refused locally with a toast and no request.
        activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请先输入关键字", ShadowToast.getTextOfLatestToast());

        search(activity, "没有这个人", () -> activity.emptyView.getVisibility() == View.VISIBLE);
        // "阿星" matches by nickname and finds only program 102, and a hit hides the empty view
        // again.
        search(activity, "阿星", () -> activity.programs.size() == 1 && activity.programs.get(0).getProgramId() == 102);
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        // "歌房" matches a room name; the hit is program 101, whose owner is 小橙.
        search(activity, "歌房", () -> activity.programs.size() == 1 && activity.programs.get(0).getProgramId() == 101);
        assertEquals("小橙", activity.programs.get(0).getNickname());
        tapEntersRoom(activity, activity.listView);
    }

    @Test
    public void recentShowsThisUsersWatchedRoomsNewestFirst() throws Exception {
        RecentActivity none = Robolectric.buildActivity(RecentActivity.class).setup().get();
        // With no one logged in and no history, the empty view is shown.
        assertEquals(View.VISIBLE, none.emptyView.getVisibility());

        // another user's history on this device stays theirs
        login("13900000010");
        EnvironmentBridge.getUserInfoBridge().addViewHistory(103);
        login("13900000011");
        // This account watches 102, 104, then 102 again, so 102 is the newest and is listed once,
        // giving 102 then 104.
        EnvironmentBridge.getUserInfoBridge().addViewHistory(102);
        EnvironmentBridge.getUserInfoBridge().addViewHistory(104);
        EnvironmentBridge.getUserInfoBridge().addViewHistory(102);
        // An empty cover for 104 exercises the adapter's path for a room without a picture.
        server.state.programs.get(104).put("cover", "");

        RecentActivity activity = Robolectric.buildActivity(RecentActivity.class).setup().get();
        TestSupport.idleMainUntil(10000, () -> activity.programs.size() == 2);
        assertEquals(102, activity.programs.get(0).getProgramId());
        assertEquals(104, activity.programs.get(1).getProgramId());
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        // a row recycled from 102 for 104, which has no cover, drops 102's picture
        View row = activity.adapter.getView(0, null, activity.listView);
        ImageView avatar = (ImageView) row.findViewById(R.id.attention_list_avatar);
        TestSupport.idleMainUntil(10000, () -> avatar.getDrawable() != null);
        Drawable picture = avatar.getDrawable();
        activity.adapter.getView(1, row, activity.listView);
        assertNotSame(picture, avatar.getDrawable());
        tapEntersRoom(activity, activity.listView);
    }
}
