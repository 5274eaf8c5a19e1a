package com.umeng.analytics.transport;

import android.content.Context;

import java.io.File;

public final class CacheFactory {

    public static CacheStore create(Context context) {
        return new CacheStore(directory(context));
    }

    /**
     * The transport cache directory, where a message that failed to send waits.
     */
    public static File directory(Context context) {
        return new File(context.getFilesDir(), "umeng_cache");
    }
}
