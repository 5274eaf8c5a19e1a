package com.umeng.analytics.transport;

import android.content.Context;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * What is posted to the report URL: a JSON object naming the app key, the package and the time,
 * with the message as Base64 in "content".
 */
public final class Envelope {

    private final JSONObject json;

    private Envelope(JSONObject json) {
        this.json = json;
    }

    public static Envelope seal(Context context, String appKey, byte[] content) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("appkey", appKey);
        json.put("package", context.getPackageName());
        json.put("ts", System.currentTimeMillis());
        json.put("content", Base64.encodeToString(content, Base64.NO_WRAP));
        return new Envelope(json);
    }

    public byte[] toBytes() {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
