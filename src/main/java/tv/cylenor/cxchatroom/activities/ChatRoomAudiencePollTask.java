/*
 * Refreshes the online count, then reposts itself on the activity's handler every 15 seconds,
 * until it is removed from that handler.
 */
package tv.cylenor.cxchatroom.activities;

class ChatRoomAudiencePollTask implements Runnable {
	final CxChatRoomActivity activity;

	ChatRoomAudiencePollTask(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.updateOnlineNum();
		activity.handler.postDelayed(this, 15000L);
	}
}
