package com.umeng.analytics.report;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Upload stats kept across runs: the time of the last report, and a log (a crash report) waiting
 * to go out with the next message. A log handed to a message stays stored as stale until a
 * message is sent.
 */
final class ReportStats {

    long lastReportTime;

    private final SharedPreferences preferences;

    ReportStats(Context context) {
        preferences = context.getSharedPreferences("umeng_report_stats", Context.MODE_PRIVATE);
        lastReportTime = preferences.getLong("last_report_time", 0);
    }

    boolean hasPending() {
        return preferences.contains("pending_log");
    }

    /**
     * Written at once (commit), since a crash ends the process right after.
     */
    void setPendingMessage(String log) {
        preferences.edit().putString("pending_log", log).commit();
    }

    String getPendingMessage() {
        String log = preferences.getString("pending_log", null);
        preferences.edit().remove("pending_log").putString("stale_log", log).commit();
        return log;
    }

    boolean hasStaleData() {
        return preferences.contains("stale_log");
    }

    void clearStale() {
        preferences.edit().remove("stale_log").commit();
    }

    void markReported() {
        lastReportTime = System.currentTimeMillis();
        preferences.edit().putLong("last_report_time", lastReportTime).commit();
    }
}
