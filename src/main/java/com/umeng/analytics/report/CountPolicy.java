/*
 * Allows an upload only when the target's pending count strictly exceeds the threshold, so a
 * threshold of 5 needs six pending items.
 */
package com.umeng.analytics.report;

public class CountPolicy extends ReportPolicy {
    private final int       threshold;
    private BaseReportTarget target;

    public CountPolicy(BaseReportTarget collector, int threshold) {
        this.threshold = threshold;
        this.target = collector;
    }

    @Override
    public boolean shouldReport(boolean hasPendingLog) {
        return target.pendingCount() > threshold;
    }
}
