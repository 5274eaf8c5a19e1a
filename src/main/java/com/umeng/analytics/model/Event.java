package com.umeng.analytics.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom event, a page view or an error, with the time it happened.
 */
public class Event {

    public static final int EVENT = 0;
    public static final int PAGE = 1;
    public static final int ERROR = 2;

    final int kind;
    private final String name;
    private final long time;

    public Event(int kind, String name) {
        this.kind = kind;
        this.name = name;
        this.time = System.currentTimeMillis();
    }

    JSONObject toJSON() throws JSONException {
        return new JSONObject().put("kind", kind).put("name", name).put("time", time);
    }
}
