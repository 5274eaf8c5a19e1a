/*
 * Parses a private chat message into a ChatMessage using the emotion ResourceMap, and posts it as
 * an UpdatePriChatEvent; it mirrors ChatAction except for the event type.
 */
package tv.cylenor.cxchatroom.messages.parser.msgActions;

import android.content.Context;

import de.greenrobot.event.EventBus;

import tv.cylenor.cxchatroom.messages.events.UpdatePriChatEvent;
import tv.cylenor.cxchatroom.messages.messages.ChatMessage;
import tv.cylenor.cxchatroom.messages.parser.ICxJsonParse;
import tv.cylenor.cxchatroom.messages.parser.messageJson.ChatCommonJson;
import tv.cylenor.cxresources.ResourceMap;

/**
 * Like ChatAction, it does not implement Actions.
 */
public class PrivateChatAction{

	public void performAction(String jsonMessage,
			ICxJsonParse jsonFormater, ResourceMap emotionMap,Context context) {
		ChatCommonJson chatMessageJson = jsonFormater.fromJson(jsonMessage, ChatCommonJson.class);
		// A null parse result posts nothing.
		if(chatMessageJson!=null){
			ChatMessage chatMessage = new ChatMessage(chatMessageJson,
					emotionMap, context);
			EventBus.getDefault().post(new UpdatePriChatEvent(chatMessage));
		}
	}
}
