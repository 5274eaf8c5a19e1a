package com.umeng.analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks one after another on one background thread, in the order they were submitted.
 */
public final class TaskDispatcher {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // A daemon, so a pending upload does not keep the process alive.
            Thread thread = new Thread(r, "MobclickAgent");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void submit(Task task) {
        executor.execute(task);
    }
}
