/*
 * Reads the user's combined gift list and picks out the entry named "星星". It stores that entry's
 * count and goods id on the activity, shows the count, and runs circleProgress only while the
 * count is below maxCount.
 */
package tv.cylenor.cxchatroom.activities;

import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.Responses.CombineGiftInfo;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

class ChatRoomCombineGiftHandler extends RespHandler {
	final CxChatRoomActivity activity;

	ChatRoomCombineGiftHandler(CxChatRoomActivity activity,
			Class responseClass) {
		super(responseClass);
		this.activity = activity;
	}

	public void onFailed() {
	}

	public void onLogicFailed(String code, String msg) {
	}

	public void onSuccess(BaseResponse baseResponse) {
		CombineGiftInfo response = (CombineGiftInfo) baseResponse;
		if (response != null) {
			if ((response.getData().getList() != null)
					&& (!response.getData().getList().isEmpty())) {
				for (CombineGiftInfo.DataEntity.ListEntity entity : response
						.getData().getList()) {
					// Only an exact name match counts. The loop doesn't break, so if several
					// entries match, the last one wins.
					if ("星星".equals(entity.getGoodsName())) {
						activity.giftCount = entity.getCount();
						activity.freeGoodId = entity.getGoodsId();
						activity.giftCountView.setText((new StringBuilder())
								.append("").append(activity.giftCount).toString());
						// With maxCount 5, a count of 5 or more stops the timer and a count of 4
						// starts it.
						if (activity.giftCount >= activity.maxCount)
							activity.circleProgress.stop();
						else
							activity.circleProgress.start();
					}
				}
				return;
			}

			// An empty or null list leaves giftCount unchanged and only re-checks the timer. For
			// example, giftCount 3 with maxCount 3 stops it.
			if (activity.giftCount >= activity.maxCount)
				activity.circleProgress.stop();
			else
				activity.circleProgress.start();
		}
	}
}
