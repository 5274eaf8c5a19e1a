package tv.cylenor.cxchatroom.activities;

import android.view.View;

class CxChatRoomActivity$7 implements View.OnClickListener {
	final CxChatRoomActivity activity;

	CxChatRoomActivity$7(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	/**
	 * Portrait only; in landscape, taps are handled by the listener on landscapeView.
	 */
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
