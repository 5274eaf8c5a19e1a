package com.umeng.analytics.report;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named key-value store, kept in the shared preferences of that name.
 */
final class SnapshotStore {

    private final SharedPreferences preferences;

    private SnapshotStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    static SnapshotStore create(Context context, String name) {
        return new SnapshotStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
