/*
 * Opens the chat input: it shows the input view and dummy_view, hides input_menu, focuses the edit
 * box and then pops the keyboard, so typing lands in the focused field.
 */
package tv.cylenor.cxchatroom.activities;

import android.view.View;

class ChatRoomChatButtonListener implements View.OnClickListener {
	final CxChatRoomActivity activity;

	ChatRoomChatButtonListener(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.chatInputView.setVisibility(View.VISIBLE);
		activity.dummy_view.setVisibility(View.VISIBLE);
		activity.input_menu.setVisibility(View.GONE);
		activity.chatInputView.getChatEdit().requestFocus();
		activity.popKeyboard();
	}
}
