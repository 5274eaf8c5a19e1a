/*
 * Allows an upload exactly when the caller's flag is true, with no time or count check.
 */
package com.umeng.analytics.report;

/**
 * 立即上传策略
 * 
 */
public class ImmediatePolicy extends ReportPolicy {

    public ImmediatePolicy(){
        
    }
    
    @Override
    public boolean shouldReport(boolean hasPendingLog) {
        return hasPendingLog;
    }
}
