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

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;
import tv.cylenor.cxchatroom.utils.Responses.CheckEnterRoom;
import tv.cylenor.cxchatroom.utils.Responses.ProgramDetail;
import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;

public class EnterRoomHelper{
	boolean isApplication;
	Dialog loadingDialog;

	/**
	 * Full-screen, cancelable dialog built from cx_dialog_loading.
	 */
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

	final void getRoomInfo(int roomId, EnterRoomCallback callback) {
		ChatRoomHttpApi.getProgramDetail(roomId,
				new EnterRoomHelper$2(this, ProgramDetail.class, callback));
	}
	
	public void closeProgressDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Checks entry first and fetches program detail only when that check returns code "200".
	 * Passing exactly "isNotshow" suppresses the loading dialog.
	 */
	public void enterRoom(int roomId, String isNotShow,
			EnterRoomCallback callback, Context context) {
		if (context instanceof Activity) {
			isApplication = false;
		} else {
			isApplication = true;
		}
		if (TextUtils.isEmpty(isNotShow) || !"isNotshow".equals(isNotShow)) {
			// A new dialog replaces the field on each call, so closeProgressDialog only dismisses
			// the latest one.
			loadingDialog = createLoadingDialog(context);
			showProgressDialog();
		}

		ChatRoomHttpApi.checkEnterRoom(roomId,
				EnvironmentBridge.getUserInfoBridge().getUserId(), isNotShow,
				new EnterRoomHelper$1(this, CheckEnterRoom.class, roomId, callback, context));
	}

	public void showProgressDialog() {
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}
}
