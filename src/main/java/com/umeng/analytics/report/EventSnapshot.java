/*
 * Holds an in-memory map from string keys to lists of event records, together with a dirty flag.
 * The data is backed by a SnapshotStore that is opened under a fixed name for the given context.
 */
package com.umeng.analytics.report;

import android.content.Context;

import com.umeng.analytics.event.EventRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EventSnapshot {
    private final String snapshotName = "umeng_event_snapshot";
    
    private boolean dirty = false;
    
    private Map<String, ArrayList<EventRecord>> eventMap = new HashMap<String, ArrayList<EventRecord>>();

    private SnapshotStore store;

    public EventSnapshot(Context context){
        store = SnapshotStore.create(context, snapshotName);
    }
    
    public final void setDirty(boolean d){
        dirty = d;
    }
}
