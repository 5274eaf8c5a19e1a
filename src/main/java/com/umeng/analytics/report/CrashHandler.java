/*
 * Installs itself as the default uncaught-exception handler when constructed. It forwards each
 * crash to the reporter, passing the throwable or null depending on
 * AnalyticsConfig.reportCrashDetails, and then hands the crash to the handler it replaced.
 */
package com.umeng.analytics.report;

import com.umeng.analytics.AnalyticsConfig;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultHandler;
    private CrashReporter reporter;

	public CrashHandler() {

        if(Thread.getDefaultUncaughtExceptionHandler() != this){
    	    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    	    Thread.setDefaultUncaughtExceptionHandler(this);
	    }
	}

	public final void setReporter(CrashReporter reporter){
	    this.reporter = reporter;
	}
	
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if(AnalyticsConfig.reportCrashDetails){
            reporter.report(ex);
        }else{
            reporter.report(null);
        }
        // Chaining is skipped if the saved handler has become the default again since
        // construction.
        if (defaultHandler != null && defaultHandler != Thread.getDefaultUncaughtExceptionHandler()) {
            defaultHandler.uncaughtException(thread, ex);
        }

    }
}
