// Stand-in for Alipay's PayTask (com.alipay.sdk.app, not served by Maven Central). No payment is
// made: pay() answers "cancelled by the user" (resultStatus 6001) unless a test has set another
// result with setResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static String sResultStatus = "6001";

	public PayTask(Activity activity) {
	}

	/** Sets the resultStatus that later pay() calls answer with, e.g. "9000" for paid. */
	public static void setResultStatus(String resultStatus) {
		sResultStatus = resultStatus;
	}

	/** Blocks like the real SDK would, and answers in Alipay's result string form. */
	public String pay(String orderInfo) {
		return "resultStatus={" + sResultStatus + "};memo={};result={}";
	}
}
