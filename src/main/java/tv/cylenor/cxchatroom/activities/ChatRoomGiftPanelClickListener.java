/*
 * A tap empties giftViewHolder, removing every gift panel view that was added to it.
 */
package tv.cylenor.cxchatroom.activities;

import android.view.View;

class ChatRoomGiftPanelClickListener implements View.OnClickListener {
	final CxChatRoomActivity activity;

	ChatRoomGiftPanelClickListener(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.giftViewHolder.removeAllViews();
	}
}
