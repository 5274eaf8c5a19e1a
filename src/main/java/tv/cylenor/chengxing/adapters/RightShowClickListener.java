/*
 * Handles clicks on the right card of a living-show row. It asks a new EnterRoomHelper to enter
 * the room for the show's program id and passes a RightEnterCallback, which opens the chat room on
 * success.
 */
package tv.cylenor.chengxing.adapters;

import android.view.View;

import tv.cylenor.chengxing.data.ShowInfo;
import tv.cylenor.cxchatroom.utils.EnterRoomHelper;

class RightShowClickListener implements View.OnClickListener{
	final LivingShowAdapter owner;
	final ShowInfo info;

	RightShowClickListener(LivingShowAdapter owner,ShowInfo info){
		this.owner=owner;
		this.info=info;
	}

	@Override
	public void onClick(View v) {
		EnterRoomHelper helper=new EnterRoomHelper();
		helper.enterRoom(info.getProgramId(), null, new RightEnterCallback(this),this.owner.context);
	}
}
