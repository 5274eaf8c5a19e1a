/*
 * Handles the reply to sending a free gift: a rejected send shows the server's message as a short
 * toast, and a successful one decrements the activity's giftCount, shows it and, while it stays
 * below maxCount, restarts circleProgress.
 */
package tv.cylenor.cxchatroom.activities;

import android.util.Log;
import android.widget.Toast;

import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

class ChatRoomSendGiftHandler extends RespHandler {
	final CxChatRoomActivity activity;

	ChatRoomSendGiftHandler(CxChatRoomActivity activity,
			Class responseClass) {
		super(responseClass);
		this.activity = activity;
	}

	public void onFailed() {
	}

	public void onLogicFailed(String code, String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	public void onSuccess(BaseResponse response) {
		activity.giftCount--;
		activity.giftCountView.setText((new StringBuilder()).append(
				activity.giftCount).append("").toString());
		Log.d("=====", (new StringBuilder()).append("送免费礼物成功")
				.append(activity.giftCount).append("=====maxCount====")
				.append(activity.maxCount).toString());

		// Example: with maxCount 5, giftCount 5 drops to 4, and 4 < 5 restarts it.
		if (activity.giftCount < activity.maxCount)
			activity.circleProgress.start();
	}
}
