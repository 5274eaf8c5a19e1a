/*
 * Robolectric tests of the analytics reporting path against a local HttpServer that records each
 * posted body. They cover a session reaching the server in one envelope whose Base64 content holds
 * the sessions, the caching of a message while the server is down and its resend, the upload
 * decision of each report policy, and a crash being stored before the previous default handler
 * runs and then sent at the next check.
 */
package com.umeng.analytics.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.ReportStorage;
import com.umeng.analytics.model.Session;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReporterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<byte[]> bodies = new CopyOnWriteArrayList<byte[]>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address, which is read back
        // below for the report URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) body.write(b);
            bodies.add(body.toByteArray());
            // -1 tells HttpServer there is no response body, so only status 200 goes back.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        // reportUrl is static, so each run of startServer, including the restart inside a test,
        // points reporting at the newest server.
        AnalyticsConfig.reportUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/report";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static JSONObject content(byte[] body) throws Exception {
        // The envelope is JSON whose content field is Base64 text of a second JSON object that
        // holds the payload arrays.
        String content = new JSONObject(new String(body, "UTF-8")).getString("content");
        return new JSONObject(new String(Base64.decode(content, Base64.NO_WRAP), "UTF-8"));
    }

    @Test
    public void sessionReachesServerInOneEnvelope() throws Exception {
        // MobclickAgent installs a CrashHandler as the default handler, checked below, so the old
        // one is put back afterwards to keep other tests unaffected.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        try {
            MobclickAgent.onResume(app);
            MobclickAgent.onPause(app);
            // The upload after onPause is awaited by polling every 10 ms for up to 5 s.
            long deadline = System.currentTimeMillis() + 5000;
            while (bodies.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10);
            assertEquals(1, bodies.size());
            assertEquals("YOUR_UMENG_APPKEY", new JSONObject(new String(bodies.get(0), "UTF-8")).getString("appkey"));
            assertEquals(1, content(bodies.get(0)).getJSONArray("sessions").length());
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void serverDownCachesTheMessageAndTheNextTriggerSendsIt() throws Exception {
        PolicyReporter reporter = new PolicyReporter(app);
        // Stopping the server first makes this trigger's send fail, so the message is cached
        // instead.
        server.stop(0);
        reporter.addSession(new Session());
        reporter.trigger(4);
        assertTrue(ReportStorage.hasCachedMessage());
        byte[] cached = ReportStorage.readCachedMessage();

        // bodies is read right after trigger with no wait, so the test expects the cached message
        // to be sent, byte for byte, within that call.
        startServer();
        reporter.addSession(new Session());
        reporter.trigger(4);
        assertEquals(1, bodies.size());
        assertArrayEquals(cached, bodies.get(0));
        assertFalse(ReportStorage.hasCachedMessage());
    }

    /** Whether one check uploads, under the given local policy keys and time since the last report. */
    private boolean uploads(int mode, long interval, long sinceLastReport, int sessions, int reason) {
        // Each call rewrites the local policy keys and the last report time, while other
        // preferences, such as the network policy set later, carry over between calls.
        ReportStorage.init(app);
        ReportStorage.preferences().edit().putInt("umeng_local_report_policy", mode)
                .putLong("umeng_local_report_interval", interval).commit();
        app.getSharedPreferences("umeng_report_stats", Context.MODE_PRIVATE).edit()
                .putLong("last_report_time", System.currentTimeMillis() - sinceLastReport).commit();
        PolicyReporter reporter = new PolicyReporter(app);
        for (int i = 0; i < sessions; i++) reporter.addSession(new Session());
        int before = bodies.size();
        reporter.trigger(reason);
        // An upload shows up as a new body arriving during this trigger.
        return bodies.size() > before;
    }

    @Test
    public void eachPolicyDecides() {
        long hour = 3600 * 1000;
        assertFalse(uploads(1, 0, 0, 1, 1));             // immediate: only at a session's end
        assertTrue(uploads(1, 0, 0, 1, 4));
        assertFalse(uploads(4, 0, hour, 1, 4));          // daily
        assertTrue(uploads(4, 0, 25 * hour, 1, 4));
        // The stored 3000 ms is under the 10 s floor, so 10 s applies: 5 s since the last report
        // holds back, 11 s uploads.
        assertFalse(uploads(6, 3000, 5000, 1, 4));       // interval, 10 s at least
        assertTrue(uploads(6, 3000, 11000, 1, 4));
        // With threshold 1, one pending session does not exceed it and two do.
        assertFalse(uploads(7, 1, 0, 1, 4));             // count: more than the threshold
        assertTrue(uploads(7, 1, 0, 2, 4));
        // Until a Wi-Fi network is made active just below, policy 5 holds back.
        assertFalse(uploads(5, 0, 0, 1, 4));             // Wi-Fi only, on mobile data
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(uploads(5, 0, 0, 1, 4));
        ReportStorage.preferences().edit().putInt("umeng_net_report_policy", 4).commit();
        assertFalse(uploads(1, 0, 0, 1, 4));             // a network policy (daily) wins over the local one
    }

    @Test
    public void crashIsStoredBeforeThePreviousHandlerRunsAndSentAtTheNextCheck() throws Exception {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final boolean[] storedFirst = new boolean[1];
        // This default handler only records whether a crash is already pending when it is called,
        // so a true result shows that the CrashHandler stored the crash first and then passed it
        // on.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> storedFirst[0] = new ReportStats(app).hasPending());
        try {
            CrashHandler handler = new CrashHandler();
            handler.setReporter(new CrashReporter(app));
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertTrue(storedFirst[0]);

        new PolicyReporter(app).trigger(1);  // immediate policy alone would not upload at reason 1
        assertEquals(1, bodies.size());
        assertTrue(content(bodies.get(0)).getJSONArray("logs").getString(0).contains("boom"));
    }
}
