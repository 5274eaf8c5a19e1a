/*
 * Gathers three kinds of content in three lists that only grow. The count and emptiness checks
 * read the lists directly. toJSON turns each list into an array: sessions and event batches
 * through their own toJSON, and logs as their bare message strings.
 */
package com.umeng.analytics.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What one message carries: sessions, the event batches moved in with their tokens, and logs.
 */
public class ReportBatch {

    private final List<Session> sessions = new ArrayList<Session>();
    private final List<EventBatch> events = new ArrayList<EventBatch>();
    private final List<LogEntry> logs = new ArrayList<LogEntry>();

    public void addSession(Session session) {
        sessions.add(session);
    }

    public void addEvents(EventBatch batch) {
        events.add(batch);
    }

    public void addLog(LogEntry log) {
        logs.add(log);
    }

    public int sessionCount() {
        return sessions.size();
    }

    public boolean hasPendingLog() {
        return !logs.isEmpty();
    }

    /**
     * True only when all three lists are empty, so a single log is enough for
     * BaseReporter.buildMessage to build a message.
     */
    public boolean isEmpty() {
        return sessions.isEmpty() && events.isEmpty() && logs.isEmpty();
    }

    /**
     * {"sessions":[...],"events":[{"token":..,"list":[...]}],"logs":["..."]}
     */
    public JSONObject toJSON() throws JSONException {
        JSONArray s = new JSONArray();
        for (Session session : sessions) {
            s.put(session.toJSON());
        }
        JSONArray e = new JSONArray();
        for (EventBatch batch : events) {
            e.put(batch.toJSON());
        }
        JSONArray l = new JSONArray();
        for (LogEntry log : logs) {
            // Each log becomes a plain string element rather than an object.
            l.put(log.message);
        }
        return new JSONObject().put("sessions", s).put("events", e).put("logs", l);
    }
}
