package com.umeng.analytics.report;

/**
 * Decides whether a check uploads. This base policy (mode 0) uploads at every check.
 */
public class ReportPolicy {

    public boolean shouldReport(boolean hasPendingLog) {
        return true;
    }
}
