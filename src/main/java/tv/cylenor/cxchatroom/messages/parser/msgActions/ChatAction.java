/*
 * Parses a public chat message into a ChatMessage using the emotion ResourceMap, and posts it as
 * an UpdatePubChatEvent.
 */
package tv.cylenor.cxchatroom.messages.parser.msgActions;

import android.content.Context;

import de.greenrobot.event.EventBus;

import tv.cylenor.cxchatroom.messages.events.UpdatePubChatEvent;
import tv.cylenor.cxchatroom.messages.messages.ChatMessage;
import tv.cylenor.cxchatroom.messages.parser.ICxJsonParse;
import tv.cylenor.cxchatroom.messages.parser.messageJson.ChatCommonJson;
import tv.cylenor.cxresources.ResourceMap;

/**
 * Not an Actions implementation: its performAction also takes the emotion ResourceMap.
 */
public class ChatAction {

	public void performAction(String jsonMessage, ICxJsonParse jsonFormater, ResourceMap emotionMap,
			Context applicationContext) {
		ChatCommonJson message = jsonFormater.fromJson(jsonMessage, ChatCommonJson.class);
		// A null parse result posts nothing.
		if(message!=null){
			ChatMessage chatMessage = new ChatMessage(message, emotionMap, applicationContext);
			EventBus.getDefault().post(new UpdatePubChatEvent(chatMessage));
		}
	}
}
