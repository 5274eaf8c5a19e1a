/*
 * Parses a RunWay message and posts a RunWayEvent with both nicknames, the count, the gift name
 * and the gift picture URL.
 */
package tv.cylenor.cxchatroom.messages.parser.msgActions;

import android.content.Context;
import android.util.Log;

import de.greenrobot.event.EventBus;

import tv.cylenor.cxchatroom.messages.events.RunWayEvent;
import tv.cylenor.cxchatroom.messages.parser.ICxJsonParse;
import tv.cylenor.cxchatroom.messages.parser.messageJson.RunWayJson;
import tv.cylenor.cxchatroom.utils.GiftPicUrlUtil;

public class RunWayAction implements Actions {

	@Override
	public void performAction(String jsonContext, ICxJsonParse cxJsonParse,
			Context context) {
		RunWayJson runwayJson = cxJsonParse.fromJson(jsonContext,
				RunWayJson.class);
		if (runwayJson != null) {
			// getContext must be non-null here; only a null parse result is skipped.
			String nickname = runwayJson.getContext().getNickname();
			String toNickname = runwayJson.getContext().getToNickname();
			int count = runwayJson.getContext().getCount();
			String goodsName = runwayJson.getContext().getGoodsName();
			int goodsPic = runwayJson.getContext().getGoodsPicId();
			// Unlike GiftAction, no image is downloaded; the event gets only the JPG URL built
			// from the picture id.
			String giftUrl = GiftPicUrlUtil.getJpgUrl(goodsPic);
			RunWayEvent runWayEvent = new RunWayEvent(nickname, toNickname, count,
					goodsName, giftUrl);
			// The log text relies on RunWayEvent's toString.
			Log.i("test","跑到消息"+runWayEvent);
			EventBus.getDefault().post(runWayEvent);

		}

	}
}
