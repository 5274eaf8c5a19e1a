/*
 * Allows an upload only while Common.isWifi reports true for the stored context, and ignores the
 * pending-log flag.
 */
package com.umeng.analytics.report;

import android.content.Context;

import com.umeng.common.Common;

public class NetworkPolicy extends ReportPolicy {

    private Context context = null;

    public NetworkPolicy(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldReport(boolean hasPendingLog) {
        return Common.isWifi(context);
    }
}
