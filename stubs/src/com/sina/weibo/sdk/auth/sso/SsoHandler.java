// Stand-in for the Weibo SDK's SsoHandler (com.sina.weibo.sdk.auth.sso, not served by Maven Central).
// No Weibo client runs here: authorize answers the listener at once, with the account a test has
// given through setSignInAccount, and otherwise cancels.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

	private static Bundle sAccount;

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

	public SsoHandler(Activity activity, AuthInfo authInfo) {
	}

	public void authorize(WeiboAuthListener listener) {
		if (sAccount == null) {
			listener.onCancel();
		} else {
			listener.onComplete(new Bundle(sAccount));
		}
	}

	/** No Weibo screen ever returns a result here; authorize has already answered. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
