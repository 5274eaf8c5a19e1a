/*
 * Once the star animation ends, waits 800 ms on rootLayout and then lets ChatRoomSentStarRemoval
 * take the star view off and re-enable the free gift button.
 */
package tv.cylenor.cxchatroom.activities;

import android.view.animation.Animation;
import android.widget.ImageView;

class ChatRoomSentStarAnimListener implements android.view.animation.Animation.AnimationListener {
	final CxChatRoomActivity activity;
	final ImageView view;

	ChatRoomSentStarAnimListener(CxChatRoomActivity activity, ImageView view) {
		this.activity = activity;
		this.view = view;
	}

	public void onAnimationEnd(Animation animation) {
		// With no view, nothing is posted and the button is not re-enabled here.
		if (view != null) {
			activity.rootLayout.postDelayed(new ChatRoomSentStarRemoval(this), 800L);
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
