/*
 * Allows an upload once the configured interval has passed since the last report time in the
 * shared stats.
 */
package com.umeng.analytics.report;

/**
 * 时间间隔上传策略。可以指定两次上传应用用数据之间的最短时间间隔。
 * 
 */
public class IntervalPolicy extends ReportPolicy {

    private ReportStats stats;
    private long        interval = 0;
    private long        minInterval = 10 * 1000;

    public IntervalPolicy(ReportStats stats, long interval) {
        this.stats = stats;
        // Intervals under ten seconds are raised to the 10,000 ms floor, so a requested 3,000 ms
        // behaves as 10,000 ms.
        this.interval = interval<minInterval?minInterval:interval;
    }

    @Override
    public boolean shouldReport(boolean hasPendingLog) {
        return System.currentTimeMillis() - stats.lastReportTime >= interval;
    }

}
