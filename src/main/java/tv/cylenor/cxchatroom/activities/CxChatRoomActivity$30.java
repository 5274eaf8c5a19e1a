package tv.cylenor.cxchatroom.activities;

import android.view.View;

class CxChatRoomActivity$30 implements View.OnClickListener {
	final CxChatRoomActivity activity;

	CxChatRoomActivity$30(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	/**
	 * In landscape the title bar's visibility is the toggle state, not isPopShow.
	 */
	public void onClick(View arg0) {
		if (activity.chatTitleBar.getVisibility() == View.VISIBLE) {
			activity.hideInfoPop();
		} else {
			activity.showInfoPop();
		}
	}
}
