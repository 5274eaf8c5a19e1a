/*
 * A tap sends a logged-out user to login. Otherwise it shows the gift panel; the first time, while
 * giftDetailVo is still null, it loads the list, and the list handler opens the panel.
 */
package tv.cylenor.cxchatroom.activities;

import android.view.View;

import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;
import tv.cylenor.cxchatroom.bridge.StartActivityBridge;

class ChatRoomGiftButtonListener implements View.OnClickListener {
	final CxChatRoomActivity activity;

	ChatRoomGiftButtonListener(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!EnvironmentBridge.getUserInfoBridge().isLogin())
			EnvironmentBridge.getStartActivityBridge().startActivity(activity,
					StartActivityBridge.ActivityType.LOGIN);
		else if (activity.giftDetailVo == null)
			activity.getGiftList();
		else
			activity.showGiftView(0, null);
	}
}
