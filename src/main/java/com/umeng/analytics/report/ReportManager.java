/*
 * A process-wide holder of a PolicyReporter built on the application context. Events, sessions and
 * tokens are forwarded to it, while flushing and the trigger that follows each session run as
 * tasks on the TaskDispatcher.
 */
package com.umeng.analytics.report;

import android.content.Context;

import com.umeng.analytics.Task;
import com.umeng.analytics.TaskDispatcher;
import com.umeng.analytics.model.Event;
import com.umeng.analytics.model.Session;

public final class ReportManager {

	ReportTarget target;
    private Context context;
	private static ReportManager	instance	= null;
	private ReportManager(Context context) {
	    this.context = context.getApplicationContext();
        target = new com.umeng.analytics.report.PolicyReporter(this.context);
	}

	public static synchronized ReportManager getInstance(Context context) {
		// A null context before first creation returns null; later calls ignore their context and
		// return the first instance.
		if (instance == null && context != null) {
			instance = new ReportManager(context);
		}
		return instance;
	}
	
	public final void flush(){
	    TaskDispatcher.submit(new Task() {
            @Override
            public void run() {
                target.flush();
            }
        });
	}

    public final void addEvent(Event e){
        target.addEvent(e);
    }
    
    /**
     * A null session still schedules a reason-4 trigger, so the policy gets a chance to upload.
     */
    public final void addSession(final Session s){
        if(s!=null){
            target.addSession(s);
        }
        TaskDispatcher.submit(new Task() {
            @Override
            public void run() {
                target.trigger(4);
            }
        });
    }
    
    public final void setToken(String token){
        if(token!=null){
            target.setToken(token);
        }
    }
}
