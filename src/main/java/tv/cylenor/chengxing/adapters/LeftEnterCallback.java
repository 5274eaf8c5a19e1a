/*
 * Room-entry callback for a left-hand show card. On success it starts CxChatRoomActivity from the
 * adapter's context, which it reaches through the listener's owner.
 */
package tv.cylenor.chengxing.adapters;

import android.content.Intent;

import tv.cylenor.cxchatroom.activities.CxChatRoomActivity;
import tv.cylenor.cxchatroom.utils.EnterRoomCallback;

class LeftEnterCallback implements EnterRoomCallback{

	final LeftShowClickListener outer;

	LeftEnterCallback(LeftShowClickListener outer){
		this.outer=outer;
	}

	@Override
	public void onSuccess() {
		Intent intent=new Intent(this.outer.owner.context,CxChatRoomActivity.class);
		outer.owner.context.startActivity(intent);
	}

	/**
	 * A failed entry does nothing here.
	 */
	@Override
	public void onFailed() {}
}
