/*
 * Checks the ranking screens against gifts written straight into the replacement server's store,
 * so each test knows the exact totals the server will rank. The gift helper builds one gift record
 * and adds it to the store. row renders a list row through the adapter, and choose taps an item in
 * the latest popup. The seeded users appear as 1001 小橙, 1002 阿星, 1003 米粒 and 1004 夏天, as the
 * expected names trace back through the gifts. Tests wait for a list's adapter to reach an
 * expected row count before they read any row, since every board loads asynchronously.
 */
package tv.cylenor.chengxing.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cxserver.ReplacementServer;
import tv.cylenor.TestSupport;
import tv.cylenor.chengxing.ChengXingApplication;
import tv.cylenor.chengxing.R;

/** Rankings: the menu, the gift ranks and the FengYun board, from the gifts the server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChengXingApplication.class)
public class RankingsTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    static final long DAY = 24 * 3600 * 1000L;
    ReplacementServer server;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Records a gift the way room/sendGift does (anchors 1001..1004 are seeded users). */
    void gift(int fromId, int toId, int goodsId, int count, int value, long time) {
        JSONObject given = new JSONObject();
        given.put("fromId", fromId);
        given.put("toId", toId);
        given.put("programId", 1);
        given.put("goodsId", goodsId);
        given.put("count", count);
        given.put("value", value);
        given.put("time", time);
        server.state.giftsGiven.add(given);
    }

    /** The texts of one list row as the adapter draws it. */
    static String row(ListView list, int position, int... ids) {
        // Asking the adapter for a fresh view reads any position, including rows that are not laid
        // out on screen.
        View view = list.getAdapter().getView(position, null, list);
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(((TextView) view.findViewById(id)).getText()).append(' ');
        }
        // trim drops the space appended after the last text.
        return text.toString().trim();
    }

    static void waitForRows(ListView list, int rows) throws Exception {
        TestSupport.idleMainUntil(10000, () -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
    }

    static void choose(int id) {
        // The popup is looked up on the application, so this only works right after the tap that
        // opened it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    @Test
    public void menuOpensEachRanking() {
        TopListsActivity menu = Robolectric.buildActivity(TopListsActivity.class).setup().get();
        menu.findViewById(R.id.tl_gift).performClick();
        Intent gift = shadowOf(menu).getNextStartedActivity();
        assertEquals(GiftAndPeakedActivity.class.getName(), gift.getComponent().getClassName());
        // The menu tells the shared gift screen what to show through the extra: 1 for gifts and 2
        // for the 独家 entry.
        assertEquals(1, gift.getIntExtra("top_list_title_type", 0));
        menu.findViewById(R.id.tl_dujia).performClick();
        assertEquals(2, shadowOf(menu).getNextStartedActivity().getIntExtra("top_list_title_type", 0));
        menu.findViewById(R.id.tl_fengyun).performClick();
        assertEquals(FengYunActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void giftRanksShowTheServersRankingPerTabAndWeek() throws Exception {
        long now = System.currentTimeMillis();
        gift(1001, 1002, 1, 3, 3, now);       // roses this week
        gift(1003, 1004, 1, 5, 5, now);
        // Seven days back falls in last week, so this gift is left out of the current board.
        gift(1004, 1001, 1, 2, 2, now - 7 * DAY); // last week
        server.state.users.get(1002).put("avatar", ""); // 阿星 has no picture
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftAndPeakedActivity.class)
                .putExtra("top_list_title_type", 1);
        GiftAndPeakedActivity activity = Robolectric.buildActivity(GiftAndPeakedActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // 红人 (received): rose header, two receivers, then the three other gifts' headers
        waitForRows(list, 6);
        // Receivers this week: 1004 got 5 roses and 1002 got 3, so 夏天 ranks first with 5 and 阿星
        // second with 3.
        assertEquals("玫瑰", row(list, 0, R.id.top_list_title_name));
        assertEquals("1 夏天 5", row(list, 1, R.id.top_item_rank, R.id.attention_list_name, R.id.top_item_value));
        assertEquals("2 阿星 3", row(list, 2, R.id.top_item_rank, R.id.attention_list_name, R.id.top_item_value));
        assertEquals("棒棒糖", row(list, 3, R.id.top_list_title_name));

        TestSupport.idleMainUntil(10000, () -> !activity.secondTabItems.isEmpty()); // both boards load at once
        activity.findViewById(R.id.daMan).performClick(); // 达人 (given) is already loaded
        assertEquals("达人奖励", ((TextView) activity.findViewById(R.id.jangliTitle)).getText().toString());
        assertEquals(6, list.getAdapter().getCount());
        // Givers this week: 1003 gave 5, so 米粒 is first, with the same six-row shape.
        assertEquals("1 米粒 5", row(list, 1, R.id.top_item_rank, R.id.attention_list_name, R.id.top_item_value));

        activity.findViewById(R.id.rightll).performClick();
        choose(R.id.lastPopular);
        // Last week only 1004 gave 2 roses, so the board has the rose header, one giver and three
        // headers, which is five rows.
        waitForRows(list, 5);
        assertEquals("1 夏天 2", row(list, 1, R.id.top_item_rank, R.id.attention_list_name, R.id.top_item_value));
        assertEquals("上周", ((TextView) activity.findViewById(R.id.timeTv)).getText().toString());
    }

    @Test
    public void fengYunShowsThreeBoardsAndReloadsOnlyOnAPeriodChange() throws Exception {
        long now = System.currentTimeMillis();
        // The third day of the previous month at local midnight, which lies inside last month
        // whatever today's date is.
        long lastMonth = LocalDate.now().withDayOfMonth(1).minusMonths(1).plusDays(2)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        gift(1003, 1001, 9, 7, 7, now);       // stars: popularity
        gift(1004, 1002, 5, 1, 1000, now);    // a crown: 1004 gives, 1002 receives
        gift(1003, 1004, 2, 1, 5, lastMonth);
        server.state.users.get(1002).put("avatar", ""); // 阿星 has no picture
        FengYunActivity activity = Robolectric.buildActivity(FengYunActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.fengyun_list);
        waitForRows(list, 1);
        TestSupport.idleMainUntil(10000, () -> !activity.celebrityUsers.isEmpty() && !activity.redUsers.isEmpty());
        // The popularity board counts only the star gift: 1001 received 7, so it shows 小橙 with 7.
        assertEquals("1 小橙 7", row(list, 0, R.id.textview_top, R.id.nickname, R.id.rank_gift_num));
        // Rows on this board are not clickable.
        assertFalse(list.getAdapter().isEnabled(0));
        activity.findViewById(R.id.mr_tv).performClick();
        // The 1000-value crown puts its giver, 1004 夏天, first on the giver board.
        assertEquals("1 夏天 1000", row(list, 0, R.id.textview_top, R.id.nickname, R.id.rank_gift_num));
        activity.findViewById(R.id.hr_tv).performClick();
        assertEquals(2, list.getAdapter().getCount());
        // The receiver board has two rows: 1002 阿星 with 1000 from the crown, then 1001 with 7.
        assertEquals("1 阿星 1000", row(list, 0, R.id.textview_top, R.id.nickname, R.id.rank_gift_num));

        Dialog loading = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.rightll).performClick();
        choose(R.id.this_week); // the period shown: no request
        // Choosing the period already shown starts no request, so no new loading dialog appears.
        assertSame(loading, ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.rightll).performClick();
        choose(R.id.last_month);
        waitForRows(list, 1);
        // Last month 1004 received 5, and the receiver board is still the one selected.
        assertEquals("1 夏天 5", row(list, 0, R.id.textview_top, R.id.nickname, R.id.rank_gift_num));
        assertEquals("上月", ((TextView) activity.findViewById(R.id.time_name_tv)).getText().toString());
    }
}
