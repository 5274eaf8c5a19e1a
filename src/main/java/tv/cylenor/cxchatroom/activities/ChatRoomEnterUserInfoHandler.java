/*
 * On success it copies the free gift maximum into maxCount and passes the subscription flag to the
 * title bar. It also stores the presenter's private-chat verdict in ChatRoomInfo. Failures change
 * nothing.
 */
package tv.cylenor.cxchatroom.activities;

import tv.cylenor.cxchatroom.status.ChatRoomInfo;
import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.Responses.EnterUserInfo;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

class ChatRoomEnterUserInfoHandler extends RespHandler {
	final CxChatRoomActivity activity;

	ChatRoomEnterUserInfoHandler(CxChatRoomActivity activity,
			Class responseClass) {
		super(responseClass);
		this.activity = activity;
	}

	public void onFailed() {
	}

	public void onLogicFailed(String code, String msg) {
	}

	public void onSuccess(BaseResponse baseResponse) {
		EnterUserInfo response = (EnterUserInfo) baseResponse;
		// Null data leaves maxCount at its previous value. The combine-gift handler compares
		// giftCount against that value.
		if (response.getData() != null) {
			activity.maxCount = response.getData().getFreeGiftMaxNum();
			activity.chatTitleBar.setUserProgramRelation(response.getData()
					.getIsSubs());
			ChatRoomInfo.setCanIPri(activity.chatRoomPresenter
					.canIprivateChat(response));
		}
	}
}
