package tv.cylenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.umeng.analytics.AnalyticsConfig;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cxserver.ReplacementServer;
import tv.cylenor.chengxing.ChengXingApplication;
import tv.cylenor.chengxing.utils.sp.SettingUtil;
import tv.cylenor.cxchatroom.utils.httpapi.VolleySingleton;

/** The one shared test helper: the replacement server on free ports, and waiting on the main looper. */
public class TestSupport {
    /**
     * Starts the server and points the app at it through cx.server_url. The app starts fresh too:
     * SettingUtil keeps the first test's preferences for the whole JVM, so it is made to open the
     * next test application's (empty) ones.
     */
    public static ReplacementServer startServer() throws Exception {
        for (String cached : new String[] {"prefs", "editor"}) {
            Field field = SettingUtil.class.getDeclaredField(cached);
            field.setAccessible(true);
            field.set(null, null);
        }
        forgetEarlierTests();
        ReplacementServer server = ReplacementServer.start(0, 0);
        System.setProperty("cx.server_url", server.url());
        AnalyticsConfig.reportUrl = server.url() + "report"; // filled once a process from the setting
        return server;
    }

    /**
     * What earlier tests leave in the JVM: their applications stay on the one EventBus (each
     * reopened room would be entered once per earlier test) and their rooms' Volley requests answer
     * late (into ChatRoomInfo and AudienceView.identity, which are static). The application kept
     * is the one created last, this test's.
     */
    public static void forgetEarlierTests() throws Exception {
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new ArrayList<Object>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            if (subscriber instanceof Application && subscriber != ChengXingApplication.getInstance()) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        field = VolleySingleton.class.getDeclaredField("instance");
        field.setAccessible(true);
        if (field.get(null) != null) {
            Field queue = VolleySingleton.class.getDeclaredField("queue");
            queue.setAccessible(true);
            ((RequestQueue) queue.get(field.get(null))).cancelAll(request -> true);
        }
    }

    /** Runs due main-looper tasks (moving the fake clock) until done answers true. */
    public static void idleMainUntil(long timeoutMs, Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }
}
