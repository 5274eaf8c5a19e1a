package tv.cylenor.cxchatroom.activities;

import android.util.Log;
import android.view.View;

class CxChatRoomActivity$6 implements View.OnClickListener {
	final CxChatRoomActivity activity;

	CxChatRoomActivity$6(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	/**
	 * A tap on the shield closes the emoji panel, the input bar, the keyboard and the shield
	 * itself.
	 */
	public void onClick(View arg0) {
		activity.chatInputView.goneEmo();
		activity.chatInputView.setVisibility(View.GONE);
		activity.closeKeyboard();
		activity.goneDummyView();
		Log.i("chatroom", "clickout");
	}
}
