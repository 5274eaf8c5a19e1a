/*
 * Loads the gift list: on success it caches the response and opens the gift panel. A failed
 * request is only logged, and a logic failure is ignored.
 */
package tv.cylenor.cxchatroom.activities;

import android.util.Log;

import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.Responses.GiftDetailVo;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

class ChatRoomGiftListHandler extends RespHandler {
	final CxChatRoomActivity activity;

	ChatRoomGiftListHandler(CxChatRoomActivity activity,
			Class responseClass) {
		super(responseClass);
		this.activity = activity;
	}

	public void onFailed() {
		Log.d("", "getGiftList failed");
	}

	public void onLogicFailed(String code, String msg) {
	}

	public void onSuccess(BaseResponse response) {
		GiftDetailVo vo = (GiftDetailVo) response;
		Log.d("", "getGiftList onSuccess");
		// With this cached, later taps on the gift button skip the request and open the panel
		// directly.
		activity.giftDetailVo = vo;
		activity.showGiftView(0, null);
	}
}
