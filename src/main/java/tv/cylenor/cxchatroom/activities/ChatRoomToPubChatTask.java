/*
 * Opens public chat: selects tab 0, clicks chat_btn, then sets the input view to public.
 */
package tv.cylenor.cxchatroom.activities;

class ChatRoomToPubChatTask implements Runnable {
	final CxChatRoomActivity activity;

	ChatRoomToPubChatTask(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.tabindicator.setCurrentTab(0);

		activity.chat_btn.performClick();
		activity.chatInputView.changToPub();
	}
}
