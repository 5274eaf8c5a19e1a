/*
 * Runnable that empties holder. On a holder that is already empty it has no effect, so running it
 * twice does no harm.
 */
package tv.cylenor.cxchatroom.activities;

import android.view.ViewGroup;

class ChatRoomBroadcastClearTask implements Runnable {
	final CxChatRoomActivity activity;

	final ViewGroup holder;

	ChatRoomBroadcastClearTask(CxChatRoomActivity activity, ViewGroup holder) {
		this.activity = activity;
		this.holder = holder;
	}

	public void run() {
		holder.removeAllViews();
	}
}
