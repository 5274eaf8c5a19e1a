package com.umeng.analytics.onlineconfig;

/**
 * Marks a reporter that takes its report policy from online configuration (the
 * umeng_net_report_* keys).
 */
public interface OnlineConfigListener {
}
