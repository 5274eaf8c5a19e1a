package tv.cylenor.cxchatroom.utils;

import android.content.Context;
import android.widget.Toast;

import tv.cylenor.cxchatroom.status.ChatRoomInfo;
import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.Responses.CheckEnterRoom;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

/**
 * Handles the enter check for EnterRoomHelper. On code "200" it chains to the program-detail
 * request.
 */
class EnterRoomHelper$1 extends RespHandler {
	final EnterRoomHelper helper;
	final int roomId;
	final EnterRoomCallback callback;
	final Context context;

	EnterRoomHelper$1(EnterRoomHelper helper, Class responseClass, int roomId,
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
		// Entry data is stored before the code is checked, so it is kept for every response code.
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
		// The caller hears of the failure before the dialog closes. Only codes -1136, -1137 and
		// -1138 show a toast.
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
