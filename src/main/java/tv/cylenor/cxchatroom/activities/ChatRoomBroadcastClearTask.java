package tv.cylenor.cxchatroom.activities;

import android.view.ViewGroup;

class ChatRoomBroadcastClearTask implements Runnable {
	final CxChatRoomActivity activity;

	final ViewGroup holder2;

	ChatRoomBroadcastClearTask(CxChatRoomActivity activity, ViewGroup holder2) {
		this.activity = activity;
		this.holder2 = holder2;
	}

	/**
	 * Clears the broadcast banner once 10 s have passed since the latest message.
	 */
	public void run() {
		holder2.removeAllViews();
	}
}
