// Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk.modelbase, not served by Maven Central).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

	public int errCode;
	public String errStr;

	public abstract int getType();
}
