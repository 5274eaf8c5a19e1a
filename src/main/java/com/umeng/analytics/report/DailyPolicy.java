/*
 * Allows an upload once at least a full day has passed since the last report time recorded in the
 * shared stats, so a report made 23 hours ago still blocks it.
 */
package com.umeng.analytics.report;

import android.text.format.DateUtils;

/**
 * 每天上传策略
 * 
 */
public class DailyPolicy extends ReportPolicy {

    /**
     * One day, 86,400,000 ms.
     */
    private long oneDay = DateUtils.DAY_IN_MILLIS;

    private ReportStats stats;
    public DailyPolicy(ReportStats stats){
        this.stats = stats;
    }
    
    @Override
    public boolean shouldReport(boolean hasPendingLog) {
        return System.currentTimeMillis() - stats.lastReportTime >= oneDay;  // 距离上次传播超过一天
    }
}
