/*
 * Keeps events in the order they were added and counts each kind by scanning the whole list on
 * every call; toJSON writes the token given to setToken beside all events, and hasToken says
 * whether a non-null token has been set.
 */
package com.umeng.analytics.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Events waiting for the token that they are sent under.
 */
public class EventBatch {

    private final List<Event> events = new ArrayList<Event>();
    private String token;

    public void add(Event event) {
        events.add(event);
    }

    public int countEvents() {
        return count(Event.EVENT);
    }

    public int countPages() {
        return count(Event.PAGE);
    }

    public int countErrors() {
        return count(Event.ERROR);
    }

    public boolean hasEvents() {
        return countEvents() > 0;
    }

    public boolean hasPages() {
        return countPages() > 0;
    }

    public boolean hasErrors() {
        return countErrors() > 0;
    }

    public boolean hasToken() {
        return token != null;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Matches kind against the Event constants, so for events EVENT, PAGE, EVENT this gives 2 for
     * EVENT, 1 for PAGE and 0 for ERROR.
     */
    private int count(int kind) {
        int n = 0;
        for (Event e : events) {
            if (e.kind == kind) {
                n++;
            }
        }
        return n;
    }

    /**
     * Package-private; ReportBatch.toJSON calls it once for each batch, and the events keep their
     * add order in "list".
     */
    JSONObject toJSON() throws JSONException {
        JSONArray list = new JSONArray();
        for (Event e : events) {
            list.put(e.toJSON());
        }
        return new JSONObject().put("token", token).put("list", list);
    }
}
