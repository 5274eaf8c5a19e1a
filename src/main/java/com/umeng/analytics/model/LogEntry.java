package com.umeng.analytics.model;

/**
 * A stored log (a crash report) sent along with the next message.
 */
public class LogEntry {

    final String message;

    public LogEntry(String message) {
        this.message = message;
    }
}
