/*
 * Watches one burst icon's animation and, when it ends, posts a removal task to rootLayout. That
 * task drops the icon from rootLayout and viewList, and once viewList empties, the next queued
 * gift can play.
 */
package tv.cylenor.cxchatroom.activities;

import android.view.View;
import android.view.animation.Animation;

class ChatRoomBurstIconAnimListener implements android.view.animation.Animation.AnimationListener {
	final CxChatRoomActivity activity;
	/**
	 * This is the view the removal task takes out of both rootLayout and activity.viewList.
	 */
	final View imageView;

	ChatRoomBurstIconAnimListener(CxChatRoomActivity activity, View imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	/**
	 * Posted because animation end fires during drawing, and changing rootLayout's children there
	 * would happen mid-draw.
	 */
	public void onAnimationEnd(Animation animation) {
		if ((activity.rootLayout != null) && (imageView != null)) {
			activity.rootLayout.post(new ChatRoomBurstIconRemoval(this));
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
