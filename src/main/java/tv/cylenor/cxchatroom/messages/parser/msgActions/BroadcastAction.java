/*
 * Parses a broadcast message and posts a BroadCastEvent with the sender nickname, the text and the
 * program id.
 */
package tv.cylenor.cxchatroom.messages.parser.msgActions;

import android.content.Context;
import android.util.Log;

import de.greenrobot.event.EventBus;

import tv.cylenor.cxchatroom.messages.events.BroadCastEvent;
import tv.cylenor.cxchatroom.messages.parser.ICxJsonParse;
import tv.cylenor.cxchatroom.messages.parser.messageJson.BroadCastJson;

public class BroadcastAction implements Actions {

	@Override
	public void performAction(String jsonContext, ICxJsonParse cxJsonParse,
			Context context) {
		BroadCastJson broadcastJson = cxJsonParse.fromJson(jsonContext, BroadCastJson.class);
		// A null parse result is dropped without logging.
		if (broadcastJson != null) {
			String sender = broadcastJson.getContext().getNickname();
			String content = broadcastJson.getContext().getMessage();
			int programId = broadcastJson.getContext().getProgramId();
			// Both nickname and message must be present, or only an error is logged; programId is
			// an int and reads as 0 when unset.
			if (sender != null && content != null) {
				BroadCastEvent event = new BroadCastEvent(sender, content,
						programId);
				EventBus.getDefault().post(event);
			} else {
				Log.e("test", "广播消息错误");
			}

		}
	}
}
