/*
 * Parses an experience message and posts the anchor's POP_EXP progress as an UpdateExpEvent
 * string.
 */
package tv.cylenor.cxchatroom.messages.parser.msgActions;

import android.content.Context;
import android.util.Log;

import de.greenrobot.event.EventBus;

import java.util.List;

import tv.cylenor.cxchatroom.messages.events.UpdateExpEvent;
import tv.cylenor.cxchatroom.messages.parser.ICxJsonParse;
import tv.cylenor.cxchatroom.messages.parser.messageJson.ExpJson;
import tv.cylenor.cxchatroom.messages.parser.messageJson.ExpJson.AnchorExpItem;
import tv.cylenor.cxchatroom.messages.parser.messageJson.ExpJson.ExpLevelItem;

public class ExpAction implements Actions {

	/**
	 * Holds the last string posted by this instance and is overwritten on each match.
	 */
	String expValue;

	@Override
	public void performAction(String jsonContext, ICxJsonParse cxJsonParse,
			Context context) {
		ExpJson expjson = cxJsonParse.fromJson(jsonContext,
				ExpJson.class);
		if (expjson != null) {
			List<ExpLevelItem> levels = expjson.getContext().getLevels();
			if (levels == null) {
				return;
			}
			// Only the first ANCHOR_LEVEL entry is examined. The method returns after it whether
			// or not a POP_EXP item was found, so later levels are ignored.
			for (int x = 0; x < levels.size(); x++) {
				if (levels.get(x).getLevelType().equals("ANCHOR_LEVEL")) {
					List<AnchorExpItem> expList = levels.get(x).getExpList();
					if (expList != null) {
						for (int i = 0; i < expList.size(); i++) {

							AnchorExpItem anchorExpItem = expList.get(i);
							if (anchorExpItem.getExpType().equals("POP_EXP")) {
								int needExpvalue = anchorExpItem.getSjNeedExpValue();
								int shijiExpvalue    = anchorExpItem.getSjExpvalue();
								// Formats the current value over the needed value: sjExpvalue 120
								// and sjNeedExpValue 500 give "120/500". Only the first POP_EXP
								// item is posted.
								expValue = shijiExpvalue+"/"+needExpvalue;

								Log.i("test","expvalue 消息" + expValue);
								EventBus.getDefault().post(new UpdateExpEvent(expValue));
								return;
							}
						}
					}
					return;
				}
			}
		}
	}
}
