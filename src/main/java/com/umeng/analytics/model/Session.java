/*
 * Takes its start time when created and its end when end() runs; for start 1000 and end 4500,
 * toJSON gives a duration of 3500.
 */
package com.umeng.analytics.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * One stay in the app, from start to end.
 */
public class Session {

    private final String id = UUID.randomUUID().toString();
    private final long start = System.currentTimeMillis();
    /**
     * Stays 0 until end(); MobclickAgent.onPause calls end() before handing the session on.
     */
    private long end;

    public void end() {
        end = System.currentTimeMillis();
    }

    JSONObject toJSON() throws JSONException {
        return new JSONObject().put("id", id).put("start", start).put("end", end)
                .put("duration", end - start);
    }
}
