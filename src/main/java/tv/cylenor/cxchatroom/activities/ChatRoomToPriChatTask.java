/*
 * Opens private chat: selects tab 1, clicks chat_btn, then sets the input view to private.
 */
package tv.cylenor.cxchatroom.activities;

class ChatRoomToPriChatTask implements Runnable {
	final CxChatRoomActivity activity;

	ChatRoomToPriChatTask(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.tabindicator.setCurrentTab(1);

		activity.chat_btn.performClick();
		activity.chatInputView.changToPri();
	}
}
