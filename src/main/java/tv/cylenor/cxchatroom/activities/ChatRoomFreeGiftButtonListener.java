/*
 * A tap sends one free gift from the bag to the current anchor, provided the user is logged in and
 * has any left. Otherwise it shows the free gift tip or opens login.
 */
package tv.cylenor.cxchatroom.activities;

import android.view.View;

import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;
import tv.cylenor.cxchatroom.bridge.StartActivityBridge;
import tv.cylenor.cxchatroom.status.ChatRoomInfo;

class ChatRoomFreeGiftButtonListener implements View.OnClickListener {
	final CxChatRoomActivity activity;

	ChatRoomFreeGiftButtonListener(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (EnvironmentBridge.getUserInfoBridge().isLogin()) {
			// giftCount is set by the combine-gift handler. At zero or below nothing is sent and
			// initfreeTipts runs instead.
			if (activity.giftCount > 0) {
				int programId = ChatRoomInfo.getProgramId();
				int userId = EnvironmentBridge.getUserInfoBridge().getUserId();
				int toUserId = ChatRoomInfo.getAnchorId();
				int goodsId = activity.freeGoodId;
				// Each tap sends a single item of freeGoodId from source "bag".
				int goodsCount = 1;
				String fromType = "bag";
				activity.sendGift(programId, userId, toUserId, goodsId, goodsCount,
						fromType);
			} else {
				activity.initfreeTipts();
			}
		} else {
			EnvironmentBridge.getStartActivityBridge().startActivity(
					activity, StartActivityBridge.ActivityType.LOGIN);
		}
	}
}
