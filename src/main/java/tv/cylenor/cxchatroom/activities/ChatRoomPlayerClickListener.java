/*
 * In portrait only, a tap toggles the info overlay according to isPopShow. In landscape, taps here
 * do nothing.
 */
package tv.cylenor.cxchatroom.activities;

import android.view.View;

class ChatRoomPlayerClickListener implements View.OnClickListener {
	final CxChatRoomActivity activity;

	ChatRoomPlayerClickListener(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!activity.landscape) {
			if (activity.isPopShow) {
				activity.hideInfoPop();
			} else {
				activity.showInfoPop();
			}
		}
	}
}
