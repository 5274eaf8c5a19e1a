package com.umeng.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class AnalyticsConfig {

    /**
     * When false, a crash is reported without its throwable.
     */
    public static boolean reportCrashDetails = true;

    /**
     * Where ReportSender posts the envelopes: the server address setting followed by "report".
     */
    public static String reportUrl = null;

    /**
     * The UMENG_APPKEY meta-data of the application, or null when the manifest has none.
     */
    public static String getAppKey(Context context) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("UMENG_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
