package tv.cylenor.cxchatroom.utils;

import tv.cylenor.cxchatroom.status.ChatRoomInfo;
import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.Responses.ProgramDetail;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

/**
 * Handles the program-detail request that follows a successful enter check.
 */
class EnterRoomHelper$2 extends RespHandler {
	final EnterRoomHelper helper;
	final EnterRoomCallback callback;

	EnterRoomHelper$2(EnterRoomHelper helper, Class responseClass,
			EnterRoomCallback callback) {
		super(responseClass);
		this.helper = helper;
		this.callback = callback;
	}

	@Override
	public void onSuccess(BaseResponse baseResp) {
		ProgramDetail detail = (ProgramDetail) baseResp;
		// Stored before onSuccess so the callback can read ChatRoomInfo's derived getters.
		ChatRoomInfo.setProgramDetail(detail);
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
