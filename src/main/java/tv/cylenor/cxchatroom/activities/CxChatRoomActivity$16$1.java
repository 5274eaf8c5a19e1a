package tv.cylenor.cxchatroom.activities;

import android.util.Log;

class CxChatRoomActivity$16$1 implements Runnable {
	final CxChatRoomActivity$16 listener;

	CxChatRoomActivity$16$1(CxChatRoomActivity$16 listener) {
		this.listener = listener;
	}

	/**
	 * Frees a slot, then starts one queued star, so no more than MAX_STAR stay on screen.
	 */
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
