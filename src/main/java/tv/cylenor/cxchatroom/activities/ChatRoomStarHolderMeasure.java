/*
 * Copies starHolder's current width and height into the activity; both are 0 if starHolder has not
 * yet been laid out.
 */
package tv.cylenor.cxchatroom.activities;

class ChatRoomStarHolderMeasure implements Runnable {
	final CxChatRoomActivity activity;

	ChatRoomStarHolderMeasure(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.starHolderWidth = activity.starHolder.getWidth();
		activity.starHolderHeight = activity.starHolder.getHeight();
	}
}
