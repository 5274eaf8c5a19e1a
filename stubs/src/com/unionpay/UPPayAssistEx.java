// Stand-in for UnionPay's UPPayAssistEx (com.unionpay, not served by Maven Central). The UnionPay
// payment plugin is not installed here (startPay answers PLUGIN_NOT_FOUND, installing does nothing)
// unless a test says otherwise with setPluginInstalled. When it is, startPay starts the plugin's
// pay screen for result (request 10) as the real SDK does; the plugin answers with the extra
// "pay_result" (success / fail / cancel).
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

	public static final int PLUGIN_VALID = 0;
	public static final int PLUGIN_NOT_FOUND = -1;

	private static boolean sInstalled;

	public static void setPluginInstalled(boolean installed) {
		sInstalled = installed;
	}

	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		if (!sInstalled) {
			return PLUGIN_NOT_FOUND;
		}
		activity.startActivityForResult(new Intent().setClassName("com.unionpay.uppay", "com.unionpay.uppay.PayActivity")
				.putExtra("paydata", orderInfo).putExtra("mode", mode), 10);
		return PLUGIN_VALID;
	}

	public static boolean installUPPayPlugin(Context context) {
		return false;
	}
}
