package tv.cylenor.cxchatroom.activities;

import android.view.View;
import android.view.ViewGroup;

class ChatRoomBannerClickListener implements View.OnClickListener {
	final CxChatRoomActivity activity;

	final ViewGroup holder2;

	ChatRoomBannerClickListener(CxChatRoomActivity activity, ViewGroup holder2) {
		this.activity = activity;
		this.holder2 = holder2;
	}

	/**
	 * Tapping the bottom banner jumps public chat to the newest message and removes the banner.
	 */
	public void onClick(View v) {
		activity.pubChatView.scrollToBottomAnyWay();
		holder2.removeAllViews();
	}
}
