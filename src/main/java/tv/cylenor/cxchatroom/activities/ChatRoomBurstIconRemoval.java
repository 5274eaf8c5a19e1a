/*
 * Removes the listener's image from rootLayout and from viewList. Once viewList is empty it sets
 * canAni and calls doChargeGiftAni, so that call waits until every listed view is gone.
 */
package tv.cylenor.cxchatroom.activities;

class ChatRoomBurstIconRemoval implements Runnable {
	final ChatRoomBurstIconAnimListener listener;

	ChatRoomBurstIconRemoval(ChatRoomBurstIconAnimListener listener) {
		this.listener = listener;
	}

	public void run() {
		listener.activity.rootLayout.removeView(listener.imageView);
		listener.activity.viewList.remove(listener.imageView);
		if (listener.activity.viewList.isEmpty()) {
			listener.activity.canAni = true;
			listener.activity.doChargeGiftAni();
		}
	}
}
