/*
 * Runs the two-request flow for entering a chat room, with an optional loading dialog. enterRoom
 * notes whether the context is an Activity, may show the dialog, and then sends the enter check.
 * CheckEnterHandler stores the check data in ChatRoomInfo and, on code 200, calls getRoomInfo to
 * fetch the program detail. ProgramDetailHandler stores that detail and reports success. Transport
 * and logic failures on either request report failure and close the dialog through the helper
 * instance the handlers hold.
 */
package tv.cylenor.cxchatroom.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;
import tv.cylenor.cxchatroom.status.ChatRoomInfo;
import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.Responses.CheckEnterRoom;
import tv.cylenor.cxchatroom.utils.Responses.ProgramDetail;
import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

public class EnterRoomHelper{
	/**
	 * Set by enterRoom from the context type and read by createLoadingDialog, so enterRoom must
	 * run first.
	 */
	boolean isApplication;
	/**
	 * Stays null if the dialog was never created, and closeProgressDialog then does nothing.
	 */
	Dialog loadingDialog;

	private Dialog createLoadingDialog(Context ctx) {
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View v = inflater.inflate(R.layout.cx_dialog_loading, null);
		Dialog loadingDialog = new Dialog(ctx, R.style.cx_loading_dialog);
		loadingDialog.setCancelable(true);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		loadingDialog.setContentView(v, params);
		// Without an Activity the dialog needs a system window type to be shown.
		if (isApplication) {
			Window window = loadingDialog.getWindow();
			window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
		return loadingDialog;
	}

	/**
	 * Sent only after the enter check returns code 200.
	 */
	final void getRoomInfo(int roomId, EnterRoomCallback callback) {
		ChatRoomHttpApi.getProgramDetail(roomId,
				new ProgramDetailHandler(this, ProgramDetail.class, callback));
	}
	
	public void closeProgressDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	public void enterRoom(int roomId, String isNotShow,
			EnterRoomCallback callback, Context context) {
		if (context instanceof Activity) {
			isApplication = false;
		} else {
			isApplication = true;
		}
		// Only the exact string isNotshow hides the dialog; null, empty, or "isNotShow" with a
		// capital S all show it. The same value is also sent to the server.
		if (TextUtils.isEmpty(isNotShow) || !"isNotshow".equals(isNotShow)) {
			loadingDialog = createLoadingDialog(context);
			showProgressDialog();
		}

		ChatRoomHttpApi.checkEnterRoom(roomId,
				EnvironmentBridge.getUserInfoBridge().getUserId(), isNotShow,
				new CheckEnterHandler(this, CheckEnterRoom.class, roomId, callback, context));
	}

	public void showProgressDialog() {
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	static class CheckEnterHandler extends RespHandler {
		final EnterRoomHelper helper;
		final int roomId;
		final EnterRoomCallback callback;
		final Context context;

		CheckEnterHandler(EnterRoomHelper helper, Class responseClass, int roomId,
				EnterRoomCallback callback, Context context) {
			super(responseClass);
			this.helper = helper;
			this.roomId = roomId;
			this.callback = callback;
			this.context = context;
		}

		@Override
		public void onSuccess(BaseResponse baseResp) {
			CheckEnterRoom info = (CheckEnterRoom) baseResp;
			// Stored before the code check, so ChatRoomInfo holds the check data even when entry
			// stops; any code other than 200 ends the flow here.
			ChatRoomInfo.setCheckEnterData(info.getData());
			if (info.getCode().equals("200")) {
				helper.getRoomInfo(roomId, callback);
			}
		}

		@Override
		public void onFailed() {
			callback.onFailed();
			helper.closeProgressDialog();
		}

		@Override
		public void onLogicFailed(String resultCode, String resultdesc) {
			callback.onFailed();
			helper.closeProgressDialog();
			if (resultCode.equals("-1136")) {
				Toast.makeText(context, "房间有密码", Toast.LENGTH_LONG).show();
			}
			if (resultCode.equals("-1137")) {
				Toast.makeText(context, "房间人数已满", Toast.LENGTH_LONG).show();
			}
			if (resultCode.equals("-1138")) {
				Toast.makeText(context, "你被踢出直播间", Toast.LENGTH_LONG).show();
			}
		}
	}

	static class ProgramDetailHandler extends RespHandler {
		final EnterRoomHelper helper;
		final EnterRoomCallback callback;

		ProgramDetailHandler(EnterRoomHelper helper, Class responseClass,
				EnterRoomCallback callback) {
			super(responseClass);
			this.helper = helper;
			this.callback = callback;
		}

		@Override
		public void onSuccess(BaseResponse baseResp) {
			ProgramDetail detail = (ProgramDetail) baseResp;
			ChatRoomInfo.setProgramDetail(detail);
			// The callback runs while the dialog is still showing; it is dismissed right after.
			callback.onSuccess();
			helper.closeProgressDialog();
		}

		@Override
		public void onFailed() {
			callback.onFailed();
			helper.closeProgressDialog();
		}

		@Override
		public void onLogicFailed(String resultCode, String resultdesc) {
			callback.onFailed();
			helper.closeProgressDialog();
		}
	}
}
