package tv.cylenor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cxserver.ReplacementServer;
import tv.cylenor.chengxing.utils.sp.SettingUtil;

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
        ReplacementServer server = ReplacementServer.start(0, 0);
        System.setProperty("cx.server_url", server.url());
        return server;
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
