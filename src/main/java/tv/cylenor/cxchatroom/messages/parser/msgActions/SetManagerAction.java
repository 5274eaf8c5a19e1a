/*
 * Parses a set-manager message, builds a SetManagerMessage from its two nicknames and posts it as
 * an UpdatePubChatEvent.
 */
package tv.cylenor.cxchatroom.messages.parser.msgActions;

import android.content.Context;
import android.util.Log;

import de.greenrobot.event.EventBus;

import tv.cylenor.cxchatroom.messages.events.UpdatePubChatEvent;
import tv.cylenor.cxchatroom.messages.messages.SetManagerMessage;
import tv.cylenor.cxchatroom.messages.parser.ICxJsonParse;
import tv.cylenor.cxchatroom.messages.parser.messageJson.SetManagerJson;

public class SetManagerAction implements Actions {

	@Override
	public void performAction(String jsonContext, ICxJsonParse cxJsonParse,
			Context context) {
		SetManagerJson setManagerMsgJson = cxJsonParse
				.fromJson(jsonContext, SetManagerJson.class);
		// Unlike the other handlers, this one logs a null parse result as an error.
		if (setManagerMsgJson == null) {
			Log.e("manager", "set manager message error");
		} else {
			// userA comes from nickname and userB from toUserNickname; the user ids are not used.
			String userA = setManagerMsgJson.getContext().getNickname();
			String userB = setManagerMsgJson.getContext().getToUserNickname();
			SetManagerMessage setManagerMessage = new SetManagerMessage(userA,
					userB);
			EventBus.getDefault().post(new UpdatePubChatEvent(setManagerMessage));
		}
	}
}
