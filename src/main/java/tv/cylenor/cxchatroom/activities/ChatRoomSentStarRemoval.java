/*
 * Runs on the main thread after the 800 ms delay: it removes the listener's star view from
 * rootLayout and re-enables freeGiftBtn.
 */
package tv.cylenor.cxchatroom.activities;

import android.util.Log;

class ChatRoomSentStarRemoval implements Runnable {
	final ChatRoomSentStarAnimListener listener;

	ChatRoomSentStarRemoval(ChatRoomSentStarAnimListener listener) {
		this.listener = listener;
	}

	public void run() {
		Log.d("star", "rootLayout remove star");
		listener.activity.rootLayout.removeView(listener.view);
		listener.activity.freeGiftBtn.setEnabled(true);
	}
}
