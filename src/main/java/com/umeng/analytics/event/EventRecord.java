package com.umeng.analytics.event;

/**
 * One recorded event in an EventSnapshot list.
 */
public class EventRecord {
}
