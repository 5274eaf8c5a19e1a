/*
 * When the keyboard hides, this dismisses selectToPop if it is showing and brings input_menu back.
 */
package tv.cylenor.cxchatroom.activities;

import android.view.View;

import tv.cylenor.cxchatroom.views.KeyBoardHideListener;

class ChatRoomKeyboardHideListener implements KeyBoardHideListener {
	final CxChatRoomActivity activity;

	ChatRoomKeyboardHideListener(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void onKeyboardHide() {
		if (activity.selectToPop.isShowing())
			activity.selectToPop.dismiss();
		activity.input_menu.setVisibility(View.VISIBLE);
		// While the emoji panel is open the input stays visible; otherwise the input view and the
		// dummy view are hidden as well.
		if (!activity.chatInputView.isEmoVisiable()) {
			activity.chatInputView.setVisibility(View.GONE);
			activity.goneDummyView();
		}
	}
}
