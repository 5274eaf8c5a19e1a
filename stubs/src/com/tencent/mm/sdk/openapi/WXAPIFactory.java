// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi, not served by Maven Central).
// WeChat is not installed here unless a test says otherwise with setWXAppInstalled. When it is,
// sendReq answers the way WeChat does: it starts the app's <package>.wxapi.WXPayEntryActivity
// with the response in the extras, which handleIntent hands to the event handler.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

	private static final String EXTRA_TYPE = "_wxapi_command_type";
	private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

	private static boolean sInstalled;
	/** -2 is WeChat's "cancelled by the user" */
	private static int sErrCode = -2;

	/** Makes WeChat count as installed, answering every request with the given errCode (0 = paid). */
	public static void setWXAppInstalled(boolean installed, int errCode) {
		sInstalled = installed;
		sErrCode = errCode;
	}

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				return sInstalled;
			}

			@Override
			public boolean isWXAppSupportAPI() {
				return sInstalled;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (!sInstalled) {
					return false;
				}
				Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(),
						context.getPackageName() + ".wxapi.WXPayEntryActivity"));
				intent.putExtra(EXTRA_TYPE, req.getType());
				intent.putExtra(EXTRA_ERR_CODE, sErrCode);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
					return false;
				}
				final int type = intent.getIntExtra(EXTRA_TYPE, 0);
				BaseResp resp = new BaseResp() {
					@Override
					public int getType() {
						return type;
					}
				};
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
