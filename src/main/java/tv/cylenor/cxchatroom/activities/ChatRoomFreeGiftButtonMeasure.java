/*
 * Records the free gift button's on-screen position into activity.location, along with its width,
 * its height and the status bar height.
 */
package tv.cylenor.cxchatroom.activities;

import android.util.Log;

import tv.cylenor.cxchatroom.utils.ViewUtil;

class ChatRoomFreeGiftButtonMeasure implements Runnable {
	final CxChatRoomActivity activity;

	ChatRoomFreeGiftButtonMeasure(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	/**
	 * Before layout, width and height read as zero, so the values only mean something when this
	 * runs after the button is laid out.
	 */
	public void run() {
		activity.freeGiftBtn.getLocationOnScreen(activity.location);
		activity.freeGiftWidth = activity.freeGiftBtn.getWidth();
		activity.freeGiftHeight = activity.freeGiftBtn.getHeight();

		activity.statusBarHeight = ViewUtil.getStatusBarHeight(activity);
		Log.d("star", String.format("location: %d,%d", new Object[] {
				Integer.valueOf(activity.location[0]), Integer.valueOf(activity.location[1]) }));
	}
}
