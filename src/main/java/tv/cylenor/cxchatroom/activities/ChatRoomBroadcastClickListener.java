/*
 * A tap finishes this chat room activity, then posts a ReOpenChatRoomEvent with targetId on the
 * default EventBus. A subscriber can act on that id after this screen closes.
 */
package tv.cylenor.cxchatroom.activities;

import android.view.View;

import de.greenrobot.event.EventBus;

import tv.cylenor.cxchatroom.messages.events.ReOpenChatRoomEvent;

class ChatRoomBroadcastClickListener implements View.OnClickListener {
	final CxChatRoomActivity activity;

	final int targetId;

	ChatRoomBroadcastClickListener(CxChatRoomActivity activity, int targetId) {
		this.activity = activity;
		this.targetId = targetId;
	}

	public void onClick(View v) {
		activity.finish();
		EventBus.getDefault().post(new ReOpenChatRoomEvent(targetId));
	}
}
