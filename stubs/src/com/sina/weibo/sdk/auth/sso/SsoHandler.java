// Stand-in for the Weibo SDK's SsoHandler (com.sina.weibo.sdk.auth.sso, not served by Maven Central).
// No Weibo client runs here: authorize answers the listener at once, with the error a test has
// given through setSignInError, else with the account given through setSignInAccount, and
// otherwise cancels.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

	private static Bundle sAccount;
	private static String sError;

	/** Gives the account the next authorizations answer with; a null uid cancels. */
	public static void setSignInAccount(String uid, String userName, String accessToken, long expiresInSeconds) {
		if (uid == null) {
			sAccount = null;
			return;
		}
		sAccount = new Bundle();
		sAccount.putString("uid", uid);
		sAccount.putString("userName", userName);
		sAccount.putString("access_token", accessToken);
		sAccount.putString("expires_in", String.valueOf(expiresInSeconds));
	}

	/** Makes the next authorizations fail with a WeiboException of this message; null clears it. */
	public static void setSignInError(String message) {
		sError = message;
	}

	public SsoHandler(Activity activity, AuthInfo authInfo) {
	}

	public void authorize(WeiboAuthListener listener) {
		if (sError != null) {
			listener.onWeiboException(new WeiboException(sError));
		} else if (sAccount == null) {
			listener.onCancel();
		} else {
			listener.onComplete(new Bundle(sAccount));
		}
	}

	/** No Weibo screen ever returns a result here; authorize has already answered. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
