/*
 * Removes the finished star image from starHolder. If starGiftQueue holds more, it takes the next
 * one and starts its animation, so queued star gifts play one after another.
 */
package tv.cylenor.cxchatroom.activities;

import android.util.Log;

class ChatRoomReceivedStarRemoval implements Runnable {
	final ChatRoomReceivedStarAnimListener listener;

	ChatRoomReceivedStarRemoval(ChatRoomReceivedStarAnimListener listener) {
		this.listener = listener;
	}

	public void run() {
		Log.d("star", "remove star");
		listener.activity.starHolder.removeView(listener.imageView);
		if ((listener.activity.starGiftQueue != null)
				&& (!listener.activity.starGiftQueue.isEmpty())) {
			try {
				listener.activity.doRecStarGiftAni(listener.activity.starGiftQueue.take());
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
