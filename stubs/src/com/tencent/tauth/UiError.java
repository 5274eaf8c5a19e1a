// Stand-in for the QQ SDK's UiError (com.tencent.tauth, not served by Maven Central).
package com.tencent.tauth;

public class UiError {

	public int errorCode;
	public String errorMessage;
	public String errorDetail;
}
