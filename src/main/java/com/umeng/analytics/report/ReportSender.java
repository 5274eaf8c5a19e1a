package com.umeng.analytics.report;

import android.content.Context;

import com.umeng.analytics.AnalyticsConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a sealed message to AnalyticsConfig.reportUrl.
 */
final class ReportSender {

    private final Context context;
    private ReportStats stats;

    ReportSender(Context context) {
        this.context = context;
    }

    void setStats(ReportStats stats) {
        this.stats = stats;
    }

    /**
     * 1 when the server cannot be reached, 2 when it accepted the message (HTTP 200), 3 when it
     * answered with anything else. The request names the package and the time of the last report.
     */
    int send(byte[] message) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(AnalyticsConfig.reportUrl).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("X-Package", context.getPackageName());
            conn.setRequestProperty("X-Last-Report", String.valueOf(stats.lastReportTime));
            OutputStream out = conn.getOutputStream();
            out.write(message);
            out.close();
            int code = conn.getResponseCode();
            conn.disconnect();
            return code == HttpURLConnection.HTTP_OK ? 2 : 3;
        } catch (IOException e) {
            return 1;
        }
    }
}
