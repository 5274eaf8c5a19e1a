/*
 * Takes the finished GL view out of rootLayout, then marks the activity free for another animation
 * and calls doChargeGiftAni.
 */
package tv.cylenor.cxchatroom.activities;

import android.view.View;

class ChatRoomSpriteViewRemoval implements Runnable {
	final ChatRoomSpriteCompleteListener listener;

	ChatRoomSpriteViewRemoval(ChatRoomSpriteCompleteListener listener) {
		this.listener = listener;
	}

	public void run() {
		listener.activity.glView.setZOrderOnTop(true);
		listener.activity.glView.setVisibility(View.GONE);

		if (listener.activity.glView != null)
			listener.activity.rootLayout.removeView(listener.activity.glView);
		// Set first so that doChargeGiftAni sees canAni as true.
		listener.activity.canAni = true;
		listener.activity.doChargeGiftAni();
	}
}
