package com.umeng.analytics.report;

import android.content.Context;

import com.umeng.analytics.model.ReportBatch;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;

public abstract class BaseReporter extends BaseReportTarget {

    public BaseReporter(Context context) {
        super(context);
    }

    /**
     * The drained batch as UTF-8 JSON (ReportBatch.toJSON), or null when it holds nothing.
     */
    protected final byte[] buildMessage() throws JSONException {
        ReportBatch batch = drain();
        if (batch.isEmpty()) {
            return null;
        }
        return batch.toJSON().toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Uploads at once (reason 2).
     */
    @Override
    public void flush() {
        trigger(2);
    }
}
