package com.umeng.common;

/**
 * The reporter's log. Nothing is printed unless LOG is on.
 */
public final class Log {

    /**
     * Debug switch: prints the logs, and in a debuggable build makes every check upload.
     */
    public static boolean LOG = false;

    public static void info(String tag, String msg) {
        if (LOG) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (LOG) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (LOG) {
            android.util.Log.e(tag, msg);
        }
    }
}
