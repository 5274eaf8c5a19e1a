/*
 * Carries only the event code and message type of a chat-room event, exposed read-only.
 */
package tv.cylenor.cxchatroom.messages.parser.messageJson;

public class ChatRoomEventJson {
	String eventCode;
	String msgType;

	public String getEventCode() {
		return eventCode;
	}

	public String getMsgType() {
		return msgType;
	}
	
}
