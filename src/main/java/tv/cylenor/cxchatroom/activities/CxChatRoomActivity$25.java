package tv.cylenor.cxchatroom.activities;

class CxChatRoomActivity$25 implements Runnable {
	final CxChatRoomActivity activity;

	CxChatRoomActivity$25(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	/**
	 * Switches to the private tab, opens the input, and sets the input to private mode.
	 */
	public void run() {
		activity.tabindicator.setCurrentTab(1);

		activity.chat_btn.performClick();
		activity.chatInputView.changToPri();
	}
}
