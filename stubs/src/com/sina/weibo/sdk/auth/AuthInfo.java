// Stand-in for the Weibo SDK's AuthInfo (com.sina.weibo.sdk.auth, not served by Maven Central): the
// app key, redirect URL and scope an SsoHandler signs in with.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

	public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
	}
}
