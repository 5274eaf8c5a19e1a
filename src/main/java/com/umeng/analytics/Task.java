package com.umeng.analytics;

/**
 * A piece of reporter work that TaskDispatcher runs.
 */
public interface Task extends Runnable {
}
