/*
 * Handles clicks on the left card of a living-show row. It asks a new EnterRoomHelper to enter the
 * room for the show's program id and passes a LeftEnterCallback, which opens the chat room on
 * success.
 */
package tv.cylenor.chengxing.adapters;

import android.view.View;

import tv.cylenor.chengxing.data.ShowInfo;
import tv.cylenor.cxchatroom.utils.EnterRoomHelper;

class LeftShowClickListener implements View.OnClickListener{
	final LivingShowAdapter owner;
	final ShowInfo info;

	LeftShowClickListener(LivingShowAdapter owner,ShowInfo info){
		this.owner=owner;
		this.info=info;
	}

	@Override
	public void onClick(View v) {
		EnterRoomHelper helper=new EnterRoomHelper();
		helper.enterRoom(info.getProgramId(), null, new LeftEnterCallback(this),this.owner.context);
	}
}
