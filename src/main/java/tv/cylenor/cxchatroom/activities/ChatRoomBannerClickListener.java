/*
 * A tap calls the public chat view's scrollToBottomAnyWay and then empties holder, so the views
 * held there disappear.
 */
package tv.cylenor.cxchatroom.activities;

import android.view.View;
import android.view.ViewGroup;

class ChatRoomBannerClickListener implements View.OnClickListener {
	final CxChatRoomActivity activity;

	final ViewGroup holder;

	ChatRoomBannerClickListener(CxChatRoomActivity activity, ViewGroup holder) {
		this.activity = activity;
		this.holder = holder;
	}

	public void onClick(View v) {
		activity.pubChatView.scrollToBottomAnyWay();
		holder.removeAllViews();
	}
}
