package tv.cylenor.cxchatroom.activities;

import tv.cylenor.cxchatroom.views.CircleProgress;

/**
 * When the accumulation timer ends, re-fetches the user's gifts to refresh the free star count.
 */
class CxChatRoomActivity$1 implements CircleProgress.FinishCallBack {
	final CxChatRoomActivity activity;

	CxChatRoomActivity$1(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void finishCallBack() {
		activity.getUserCombineGift();
	}
}
