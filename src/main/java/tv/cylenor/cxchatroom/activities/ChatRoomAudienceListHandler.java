/*
 * Handles the audience list response. On success it writes the total into the audience tab as
 * "观众(total)", for example 12 gives "观众(12)", and passes the guard list to both the activity and
 * its presenter.
 */
package tv.cylenor.cxchatroom.activities;

import tv.cylenor.cxchatroom.utils.Responses.AudienceInfo;
import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

class ChatRoomAudienceListHandler extends RespHandler {
	final CxChatRoomActivity activity;

	ChatRoomAudienceListHandler(CxChatRoomActivity activity,
			Class responseClass) {
		super(responseClass);
		this.activity = activity;
	}

	public void onFailed() {
	}

	public void onLogicFailed(String code, String msg) {
	}

	public void onSuccess(BaseResponse baseResponse) {
		AudienceInfo response = (AudienceInfo) baseResponse;
		// A null response or null data skips every update. Failures and logic errors are ignored
		// too, so the tab keeps its old text.
		if ((response != null) && (response.getData() != null)) {
			activity.audienceTabText.setText((new StringBuilder()).append("观众(")
					.append(response.getData().getTotal()).append(")")
					.toString());
			activity.guards = response.getData().getGuard();
			activity.chatRoomPresenter.setGuards(activity.guards);
		}
	}
}
