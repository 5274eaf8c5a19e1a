/*
 * When the CircleProgress finishes, this asks the activity to fetch the combined gift list. That
 * list's handler then restarts or stops the progress.
 */
package tv.cylenor.cxchatroom.activities;

import tv.cylenor.cxchatroom.views.CircleProgress;

class ChatRoomFreeStarTimerListener implements CircleProgress.FinishCallBack {
	final CxChatRoomActivity activity;

	ChatRoomFreeStarTimerListener(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void finishCallBack() {
		activity.getUserCombineGift();
	}
}
