// Stand-in for UnionPay's UPPayAssistEx (com.unionpay, not served by Maven Central). The UnionPay
// payment plugin is never installed here: startPay answers PLUGIN_NOT_FOUND and installing does
// nothing.
package com.unionpay;

import android.app.Activity;
import android.content.Context;

public class UPPayAssistEx {

	public static final int PLUGIN_NOT_FOUND = -1;

	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		return PLUGIN_NOT_FOUND;
	}

	public static boolean installUPPayPlugin(Context context) {
		return false;
	}
}
