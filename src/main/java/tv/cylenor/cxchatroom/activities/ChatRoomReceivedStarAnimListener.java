/*
 * Watches one received star's animation and, when it ends, posts a removal task to starHolder.
 * That task removes the star and starts one star taken from starGiftQueue, so the number on screen
 * stays fixed while the queue drains.
 */
package tv.cylenor.cxchatroom.activities;

import android.util.Log;
import android.view.animation.Animation;
import android.widget.ImageView;

class ChatRoomReceivedStarAnimListener implements android.view.animation.Animation.AnimationListener {
	final CxChatRoomActivity activity;
	final ImageView imageView;

	ChatRoomReceivedStarAnimListener(CxChatRoomActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	/**
	 * Removal is posted rather than done here, because this callback runs inside the holder's
	 * drawing pass.
	 */
	public void onAnimationEnd(Animation animation) {
		Log.d("star", "onAnimationEnd ");
		// Without a starHolder no removal is posted, so this star's end starts no queued star.
		if (activity.starHolder != null) {
			activity.starHolder.post(new ChatRoomReceivedStarRemoval(this));
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
