/*
 * Drives the live-show tab against a ReplacementServer that @Before starts for each test. The tab
 * sits in a Robolectric FragmentActivity, and the tests check the banners, recommended slots,
 * live-now slots and two-card list after the first load, after a pull-up and after a pull-down.
 * Tests shape the answers by editing server.state.programs before or between loads. They hold the
 * server.state lock to keep a request pending while they act on the screen. showTab attaches the
 * fragment and waits for layout, awaitLoaded waits until the sections are filled, and drag, pullUp
 * and nextStarted play the user and read the screens it starts.
 */
package tv.cylenor.chengxing.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cxserver.ReplacementServer;
import tv.cylenor.TestSupport;
import tv.cylenor.chengxing.ChengXingApplication;
import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.activities.TopListsActivity;
import tv.cylenor.chengxing.activities.WebLoadActivity;
import tv.cylenor.chengxing.data.BannerInfo;
import tv.cylenor.chengxing.views.banner.AdGallery;
import tv.cylenor.cxchatroom.activities.CxChatRoomActivity;

/**
 * The LIVE SHOW tab against the replacement server. The fragment is hosted in a plain
 * FragmentActivity: MainActivity would start the follow and "me" tabs and their requests too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChengXingApplication.class)
public class LiveShowFragmentTest {
    /**
     * Each test gets its own server from TestSupport.startServer, and stop() stops it, so edits to
     * its state in one test do not carry into the next.
     */
    ReplacementServer server;
    FragmentActivity activity;
    /**
     * Set by showTab. Tests read its package-visible listView, loading and shows fields directly.
     */
    LiveShowFragment tab;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServer();
        // setup() takes the activity through create, start and resume, so a fragment committed
        // into it goes through its lifecycle at once.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    void showTab() throws Exception {
        tab = new LiveShowFragment();
        // commitNow adds the fragment into the activity's content root synchronously, so its views
        // exist when this returns. The wait then idles until the list has a height, because
        // scrolling and touch dispatch need real sizes.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TestSupport.idleMainUntil(5000, () -> tab.listView.getHeight() > 0);
    }

    void awaitLoaded() throws Exception {
        // All four must hold: loading cleared, no pull refresh running, at least one banner view
        // inserted and the first live-now nickname filled. Any one of them can be true while
        // another section is still pending.
        TestSupport.idleMainUntil(20000, () -> !tab.loading && !tab.listView.isRefreshing()
                && ((ViewGroup) find(R.id.banner_container)).getChildCount() > 0 && text(R.id.live_nickname1).length() > 0);
    }

    <T extends View> T find(int id) {
        // The return type comes from the assignment at the call, so a wrong declared type fails
        // there with ClassCastException.
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    void setLive(int programId, int status) {
        // Edits the server's program record in place. The screen only shows the change after the
        // next request for that section.
        server.state.programs.get(programId).put("status", status);
    }

    /** A finger drag by dy pixels over the middle of the view. */
    static void drag(View view, int dy) {
        // Every event of the gesture shares this down time.
        long t = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2, y = view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves in equal fifths, 10 ms apart. With dy = -100 the finger goes to y-20,
            // y-40 and on to y-100, then lifts at y-100 at 60 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The user scrolls to the end of the list and drags on. */
    void pullUp() throws Exception {
        ListView list = tab.listView.getRefreshableView();
        list.setSelection(list.getCount() - 1);
        // Selecting the last row only schedules the scroll. This wait idles until that row is
        // really visible, so the drag starts at the end of the list.
        TestSupport.idleMainUntil(5000, () -> list.getLastVisiblePosition() == list.getCount() - 1);
        // A negative dy moves the finger upward, the pull-up direction.
        drag(tab.listView, -100);
    }

    Intent nextStarted() throws Exception {
        // peek leaves the intent queued, so the wait does not consume it. getNextStartedActivity
        // then removes it, so the next call returns the following start.
        TestSupport.idleMainUntil(10000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLoadFillsBannersRecommendedLiveNowAndTheList() throws Exception {
        showTab();
        awaitLoaded();
        AdGallery gallery = find(R.id.banner_viewpager);
        RadioGroup index = find(R.id.banner_index);
        // The server gives two banners, and both the gallery adapter and the radio index hold one
        // entry for each.
        assertEquals(2, gallery.getAdapter().getCount());
        assertEquals(2, index.getChildCount());
        int page = gallery.getCurrentItem();
        // The start page may be either one, and the checked radio id follows it as 0x1234 plus the
        // page index.
        assertEquals(0x1234 + page, index.getCheckedRadioButtonId());
        // Four seconds on the paused looper let the banner move once, from page 0 to 1 or from 1
        // to 0, hence 1 - page.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(1 - page, gallery.getCurrentItem());
        assertEquals(0x1234 + 1 - page, index.getCheckedRadioButtonId());

        // live programs 101, 102, 104, 105, 106 in the server's order
        assertEquals("小橙", text(R.id.recommendImageview1_nickname));
        assertEquals("大熊", text(R.id.recommendImageview5_nickname));
        assertEquals("夏天", text(R.id.live_nickname3));
        assertEquals(View.VISIBLE, find(R.id.live_container3).getVisibility());

        // all six programs, two cards a row, under the header
        ListView list = tab.listView.getRefreshableView();
        // One header row plus six cards at two a row gives 1 + 3.
        assertEquals(1 + 3, list.getCount());
        // Position 2 is the second card row, holding cards three and four.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("米粒", ((TextView) row.findViewById(R.id.living_item_left_name)).getText());
        assertEquals("夏天", ((TextView) row.findViewById(R.id.living_item_right_name)).getText());
        // the heading strip only above the first two cards; every row shows
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.living_item_row).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.living_item_row).getVisibility());
        assertEquals(View.VISIBLE, row.getVisibility());

        find(R.id.recommendButton).performClick();
        // The recommend button starts the top-lists screen.
        assertEquals(TopListsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aShowWithoutACoverStillShowsInEverySection() throws Exception {
        // Gives the first live program an empty cover. The checks below expect it still in slot
        // one of the recommended row, of live-now and of the list.
        server.state.programs.get(101).put("cover", "");
        showTab();
        awaitLoaded();
        assertEquals("小橙", text(R.id.recommendImageview1_nickname));
        assertEquals("小橙", text(R.id.live_nickname1));
        ListView list = tab.listView.getRefreshableView();
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("小橙", ((TextView) row.findViewById(R.id.living_item_left_name)).getText());
    }

    @Test
    public void pullUpAppendsTheNextPageOnceEvenDuringTheFirstLoad() throws Exception {
        for (int id = 300; id < 320; id++) {
            // Twenty copies of program 103, with ids 300 to 319 and their own covers. With the six
            // base programs the server then holds 26: a full first page of 20 and a short second
            // page of 6. clone returns Object, hence the cast.
            JSONObject program = (JSONObject) server.state.programs.get(103).clone();
            program.put("programId", id);
            program.put("cover", "pic/cover/" + id + ".png");
            server.state.programs.put(id, program);
        }
        // the server holds every answer until the user has pulled up during the first load
        synchronized (server.state) {
            // The lock stays held across showTab and pullUp, so the first load is still pending
            // when the pull-up arrives.
            showTab();
            pullUp();
        }
        awaitLoaded();
        // Gives one second of wall time after the load, so a page fetched by the early pull-up
        // would have arrived. Only the first page of 20 is expected.
        long settled = System.currentTimeMillis() + 1000;
        TestSupport.idleMainUntil(5000, () -> System.currentTimeMillis() > settled);
        assertEquals(20, tab.shows.size());

        int toasts = ShadowToast.shownToastCount();
        pullUp();
        awaitLoaded();
        // The second pull-up appends the 6 remaining programs: 20 + 6 = 26.
        assertEquals(26, tab.shows.size());
        assertEquals(toasts, ShadowToast.shownToastCount()); // no "刷新成功" after a pull-up
        // One header row plus 26 cards in 13 rows.
        assertEquals(1 + 13, tab.listView.getRefreshableView().getCount());
        // The appended page keeps server order, so the last show is the last copy, 319.
        assertEquals(319, tab.shows.get(25).getProgramId());
        ListView list = tab.listView.getRefreshableView();
        list.setSelection(list.getCount() - 1);
        TestSupport.idleMainUntil(5000, () -> list.getLastVisiblePosition() == list.getCount() - 1);
        View lastRow = list.getChildAt(list.getChildCount() - 1); // programs 318 and 319, of the second page
        // The appended row must be laid out and visible, not only present in the adapter.
        assertTrue(lastRow.isShown() && lastRow.getHeight() > 0);
        // Tapping the right card of that row starts the chat room.
        lastRow.findViewById(R.id.living_show_item_right_box).performClick();
        assertEquals(CxChatRoomActivity.class.getName(), nextStarted().getComponent().getClassName());

        pullUp(); // the last page was short: no more pull-up
        // After a 6-card page, the drag starts no refresh and leaves loading false.
        assertFalse(tab.listView.isRefreshing());
        assertFalse(tab.loading);
    }

    @Test
    public void pullDownReloadsAllFourSections() throws Exception {
        // Status 0 takes programs 104 to 106 off air, leaving two live shows.
        setLive(104, 0);
        setLive(105, 0);
        setLive(106, 0);
        showTab();
        awaitLoaded();
        // two live now: both slots show, the third is hidden; too few to recommend
        assertEquals(View.VISIBLE, find(R.id.live_container1).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.live_container2).getVisibility());
        // INVISIBLE rather than GONE, so the empty third slot keeps its place in the row.
        assertEquals(View.INVISIBLE, find(R.id.live_container3).getVisibility());
        assertEquals("", text(R.id.recommendImageview1_nickname));
        // Kept so the check at the end can show that the reload replaced the banner view rather
        // than reusing it.
        View banners = ((ViewGroup) find(R.id.banner_container)).getChildAt(0);

        // Puts the three programs back on air before the pull-down, so the reload must bring back
        // the full sections.
        setLive(104, 1);
        setLive(105, 1);
        setLive(106, 1);
        ListView list = tab.listView.getRefreshableView();
        synchronized (server.state) { // the user scrolls while the reload waits for its answer
            // A 600-pixel downward drag over the list starts the pull-down refresh.
            drag(tab.listView, 600);
            assertTrue(tab.listView.isRefreshing());
            list.setSelection(list.getCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // While the reload is pending, the list holds only its header row, even after a scroll
            // to the end and 100 ms of idling.
            assertEquals(1, list.getCount());
        }
        awaitLoaded();
        // The pull-down ends with a success toast, unlike a pull-up.
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        // the four calls answer in any order: wait for the last two sections as well
        TestSupport.idleMainUntil(20000, () -> text(R.id.recommendImageview5_nickname).length() > 0
                && find(R.id.live_container3).getVisibility() == View.VISIBLE
                && ((ViewGroup) find(R.id.banner_container)).getChildAt(0) != banners);
        assertEquals("大熊", text(R.id.recommendImageview5_nickname));
        assertEquals(View.VISIBLE, find(R.id.live_container3).getVisibility());
        // All six programs again, in one page.
        assertEquals(6, tab.shows.size());
        assertNotSame(banners, ((ViewGroup) find(R.id.banner_container)).getChildAt(0));
    }

    @Test
    public void roomBannerAndCardEnterTheRoom() throws Exception {
        showTab();
        awaitLoaded();
        ((ViewGroup) find(R.id.banner_viewpager)).getChildAt(0).performClick();
        assertEquals(CxChatRoomActivity.class.getName(), nextStarted().getComponent().getClassName());

        ListView list = tab.listView.getRefreshableView();
        list.setSelection(1);
        TestSupport.idleMainUntil(5000, () -> list.getFirstVisiblePosition() > 0 || list.getChildAt(1) != null);
        // Child indexes count from the first visible position, so 1 - first picks the view for
        // adapter position 1, the first card row, whether or not setSelection scrolled.
        list.getChildAt(1 - list.getFirstVisiblePosition()).findViewById(R.id.living_show_item_left_box).performClick();
        assertEquals(CxChatRoomActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void webBannerOpensThePageWithHistory() throws Exception {
        showTab();
        awaitLoaded();
        ((ViewGroup) find(R.id.banner_viewpager)).getChildAt(1).performClick();
        Intent intent = nextStarted();
        String url = server.url() + "files/banner.html";
        // The banner's URL is the server's base address plus files/banner.html.
        assertEquals(url, ((BannerInfo) intent.getSerializableExtra("webInfo_tag")).getUrl());

        // The intent the fragment built goes to a new WebLoadActivity, which should load that URL.
        WebLoadActivity page = Robolectric.buildActivity(WebLoadActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(url, shadow.getLastLoadedUrl());
        // Robolectric's WebView loads nothing: it runs the page callbacks, keeps the history it is
        // given and answers the URL as the title
        shadow.performSuccessfulPageLoadClientCallbacks();
        shadow.pushEntryToHistory(url);
        // A link with a query goes through the client's override, and the last loaded URL then
        // shows that the page loaded it in the same WebView.
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, url + "?page=rules");
        shadow.pushEntryToHistory(url + "?page=rules");
        // The progress bar is gone once the page callbacks have run.
        TestSupport.idleMainUntil(5000, () -> page.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(url + "?page=rules", shadow.getLastLoadedUrl());
        // The title view shows the WebView's title.
        assertEquals(webView.getTitle(), ((TextView) page.findViewById(R.id.title)).getText().toString());

        // With two history entries, the back key goes back one page instead of leaving: onKeyDown
        // consumes it and calls goBack once.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // The on-screen back button finishes the page even with history left.
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }
}
