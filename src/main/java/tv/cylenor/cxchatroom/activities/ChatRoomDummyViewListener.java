/*
 * A tap on the dummy view closes the input: it hides the emoji panel, hides the input view, closes
 * the keyboard, hides the dummy view and logs the click.
 */
package tv.cylenor.cxchatroom.activities;

import android.util.Log;
import android.view.View;

class ChatRoomDummyViewListener implements View.OnClickListener {
	final CxChatRoomActivity activity;

	ChatRoomDummyViewListener(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.chatInputView.goneEmo();
		activity.chatInputView.setVisibility(View.GONE);
		activity.closeKeyboard();
		activity.goneDummyView();
		Log.i("chatroom", "clickout");
	}
}
