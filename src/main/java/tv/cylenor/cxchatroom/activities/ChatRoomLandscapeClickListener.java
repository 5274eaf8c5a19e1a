/*
 * Toggles the info overlay, taking the title bar's visibility as the current state: visible hides
 * it, anything else shows it.
 */
package tv.cylenor.cxchatroom.activities;

import android.view.View;

class ChatRoomLandscapeClickListener implements View.OnClickListener {
	final CxChatRoomActivity activity;

	ChatRoomLandscapeClickListener(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.chatTitleBar.getVisibility() == View.VISIBLE) {
			activity.hideInfoPop();
		} else {
			activity.showInfoPop();
		}
	}
}
