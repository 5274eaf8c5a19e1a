package com.umeng.analytics.report;

import android.content.Context;

/**
 * Stores a crash as the pending log of ReportStats, which the next check uploads whatever the
 * policy says.
 */
public final class CrashReporter {

    private final ReportStats stats;

    public CrashReporter(Context context) {
        stats = new ReportStats(context);
    }

    /**
     * The stack trace, or an empty log when the throwable is null (no crash details).
     */
    public void report(Throwable ex) {
        stats.setPendingMessage(android.util.Log.getStackTraceString(ex));
    }
}
