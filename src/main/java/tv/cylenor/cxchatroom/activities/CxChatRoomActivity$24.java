package tv.cylenor.cxchatroom.activities;

class CxChatRoomActivity$24 implements Runnable {
	final CxChatRoomActivity activity;

	CxChatRoomActivity$24(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	/**
	 * Switches to the public tab, opens the input through the chat button, and sets the input to
	 * public mode.
	 */
	public void run() {
		activity.tabindicator.setCurrentTab(0);

		activity.chat_btn.performClick();
		activity.chatInputView.changToPub();
	}
}
