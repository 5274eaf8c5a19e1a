/*
 * Buffers log entries, sessions and events for one report target under the object's lock, and
 * hands the collected data out as a ReportBatch. Logs and sessions go straight into the current
 * batch, while events wait in a separate EventBatch until a token is known. drain() stamps the
 * token, moves the events into the batch and swaps in empty buffers, so adds made afterwards start
 * a new batch.
 */
package com.umeng.analytics.report;

import android.content.Context;

import com.umeng.analytics.model.Event;
import com.umeng.analytics.model.EventBatch;
import com.umeng.analytics.model.LogEntry;
import com.umeng.analytics.model.ReportBatch;
import com.umeng.analytics.model.Session;

public abstract class BaseReportTarget implements ReportTarget {

    private ReportBatch batch;

    private EventBatch events;

    private String token;
    private Context context;

    public BaseReportTarget(Context context) {
        batch = new ReportBatch();
        events = new EventBatch();
        token = null;
        this.context = context;
    }

    public final synchronized void addLog(LogEntry logEntry) {
        batch.addLog(logEntry);
    }

    @Override
    public final synchronized void addEvent(Event event) {
        events.add(event);
    }

    @Override
    public final synchronized void addSession(Session session) {
        batch.addSession(session);
    }

    @Override
    public final synchronized void setToken(String token) {
        this.token = token;
    }

    @Override
    public boolean trigger(int reason) {
        return true;
    }

    public final Context getContext() {
        return this.context;
    }
    
    /**
     * Sums buffered events, pages, errors and sessions, and counts a pending log as one item
     * however many entries it holds; for example, 3 events, 1 page, 2 sessions and a pending log
     * give 7.
     */
    public final synchronized int pendingCount(){
        int count = 0;
        count += events.countEvents();
        count += events.countPages();
        count += batch.sessionCount();
        count += events.countErrors();
        if(batch.hasPendingLog()){
            count += 1;
        }
        return count;
    }

    public final synchronized ReportBatch drain() {
        // 转移event中的数据到会话
        String t = token;
        // The token is copied only when the event batch has none, so a token already on the batch
        // is kept even after setToken changes the field.
        if (!events.hasToken() && t != null) {
            events.setToken(t);
        }

        // Events with no token stay buffered for a later drain instead of moving into the
        // batch.
        if (events.hasToken() && (events.hasEvents() 
                || events.hasPages() || events.hasErrors())) {
            batch.addEvents(events);
            events = new EventBatch();
        }

        // 转移所有session
        ReportBatch drained;
        // Swapping in a new batch hands the old one to the caller, so adds made after this point
        // do not end up in the returned data.
        drained = batch;
        batch = new ReportBatch();
        return drained;
    }

}
