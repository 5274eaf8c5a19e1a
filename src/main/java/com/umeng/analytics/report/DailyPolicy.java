package com.umeng.analytics.report;

/**
 * 每天上传策略
 * 
 */
public class DailyPolicy extends ReportPolicy {

    /**
     * 86,400,000 ms, which fits in int before widening to long.
     */
    private long oneDay = 1 * 24 * 60 * 60 * 1000;

    private ReportStats stats;
    public DailyPolicy(ReportStats stats){
        this.stats = stats;
    }
    
    @Override
    public boolean shouldReport(boolean hasPendingLog) {
        return System.currentTimeMillis() - stats.lastReportTime >= oneDay;  // 距离上次传播超过一天
    }
}
