// Stand-in for the QQ SDK's Tencent (com.tencent.tauth, not served by Maven Central). No QQ client
// runs here: login answers the listener at once, with the error a test has given through
// setSignInError, else with the account given through setSignInAccount, and otherwise cancels.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

	private static JSONObject sAccount;
	private static UiError sError;

	/** Gives the account the next logins answer with (QQ's login JSON); a null openId cancels. */
	public static void setSignInAccount(String openId, String accessToken, long expiresInSeconds) {
		if (openId == null) {
			sAccount = null;
			return;
		}
		try {
			sAccount = new JSONObject().put("ret", 0).put("openid", openId)
					.put("access_token", accessToken).put("expires_in", expiresInSeconds);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** Makes the next logins fail with this error; a null message clears it. */
	public static void setSignInError(int errorCode, String errorMessage) {
		sError = null;
		if (errorMessage != null) {
			sError = new UiError();
			sError.errorCode = errorCode;
			sError.errorMessage = errorMessage;
		}
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		if (sError != null) {
			listener.onError(sError);
		} else if (sAccount == null) {
			listener.onCancel();
		} else {
			listener.onComplete(sAccount);
		}
		return 0;
	}

	/** No QQ screen ever returns a result here; login has already answered. */
	public static boolean handleResultData(Intent data, IUiListener listener) {
		return false;
	}
}
