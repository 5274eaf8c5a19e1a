package tv.cylenor.cxchatroom.activities;

import android.view.View;

class CxChatRoomActivity$15 implements View.OnClickListener {
	final CxChatRoomActivity activity;

	CxChatRoomActivity$15(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	/**
	 * A click that reaches the panel view itself closes the panel.
	 */
	public void onClick(View arg0) {
		activity.giftViewHolder.removeAllViews();
	}
}
