package com.umeng.analytics.transport;

import java.io.File;

/**
 * The transport cache directory: made ready before a message is built, emptied once a message
 * has been sent.
 */
public final class CacheStore {

    private final File dir;

    CacheStore(File dir) {
        this.dir = dir;
    }

    public void open() {
        dir.mkdirs();
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
