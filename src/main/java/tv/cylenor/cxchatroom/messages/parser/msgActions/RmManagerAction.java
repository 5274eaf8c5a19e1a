/*
 * Handles RM_MANAGER. It parses the body as SetManagerJson, builds a RmManagerMessage from the two
 * nicknames and posts it on the EventBus as a public chat line.
 */
package tv.cylenor.cxchatroom.messages.parser.msgActions;

import android.content.Context;
import android.util.Log;

import de.greenrobot.event.EventBus;

import tv.cylenor.cxchatroom.messages.events.UpdatePubChatEvent;
import tv.cylenor.cxchatroom.messages.messages.RmManagerMessage;
import tv.cylenor.cxchatroom.messages.parser.ICxJsonParse;
import tv.cylenor.cxchatroom.messages.parser.messageJson.SetManagerJson;

/** A manager removed: the body has SET_MANAGER's form. */
public class RmManagerAction implements Actions {

	@Override
	public void performAction(String jsonContext, ICxJsonParse cxJsonParse,
			Context context) {
		SetManagerJson rmManagerMsgJson = cxJsonParse
				.fromJson(jsonContext, SetManagerJson.class);
		// A null parse result is only logged, and no line is posted.
		if (rmManagerMsgJson == null) {
			Log.e("manager", "remove manager message error");
		} else {
			// The first nickname comes from context.nickname and the second from toUserNickname;
			// RmManagerMessage receives them in that order.
			String userA = rmManagerMsgJson.getContext().getNickname();
			String userB = rmManagerMsgJson.getContext().getToUserNickname();
			EventBus.getDefault().post(new UpdatePubChatEvent(new RmManagerMessage(userA, userB)));
		}
	}
}
