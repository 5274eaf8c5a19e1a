package com.umeng.analytics;

import android.content.Context;

import com.umeng.analytics.model.Session;
import com.umeng.analytics.report.CrashHandler;
import com.umeng.analytics.report.CrashReporter;
import com.umeng.analytics.report.ReportManager;

import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;

/**
 * Joins the activities to the report package: each onResume starts a Session and the next
 * onPause ends it and hands it to ReportManager, whose check (reason 4) uploads it under the
 * report policy.
 */
public class MobclickAgent {

    private static Session session;
    private static CrashHandler crashHandler;

    public static void onResume(Context context) {
        // The first start also fills the report URL (unless already set) and catches crashes.
        if (crashHandler == null) {
            if (AnalyticsConfig.reportUrl == null) {
                AnalyticsConfig.reportUrl = serverUrl(context) + "report";
            }
            crashHandler = new CrashHandler();
            crashHandler.setReporter(new CrashReporter(context.getApplicationContext()));
        }
        session = new Session();
    }

    public static void onPause(Context context) {
        session.end();
        ReportManager.getInstance(context).addSession(session);
        session = null;
    }

    /**
     * The server address setting, ending in "/".
     */
    private static String serverUrl(Context context) {
        return ChatRoomHttpApi.getServerUrl();
    }
}
