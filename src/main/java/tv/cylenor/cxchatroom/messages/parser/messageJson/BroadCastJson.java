/*
 * Holds one broadcast message as parsed from JSON. The outer fields carry the display, eventCode,
 * msgType, platform and type strings, and the nested ContextEntity carries the sender, the text
 * and the anchor and program details. BroadcastAction gets an instance from ICxJsonParse.fromJson
 * and reads only the context's nickname, message and programId.
 */
package tv.cylenor.cxchatroom.messages.parser.messageJson;

/**
 * 广播消息
 * 
 */
public class BroadCastJson {

	/**
	 * Null when the message has no context; BroadcastAction calls getContext without a null check,
	 * so a broadcast must carry one.
	 */
	private ContextEntity context;
	private String display;
	private String eventCode;
	private String msgType;
	private String platform;
	private String type;

	public ContextEntity getContext() {
		return context;
	}

	public String getDisplay() {
		return display;
	}

	public String getEventCode() {
		return eventCode;
	}

	public String getMsgType() {
		return msgType;
	}

	public String getPlatform() {
		return platform;
	}

	public String getType() {
		return type;
	}

	public void setContext(ContextEntity context) {
		this.context = context;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public void setEventCode(String eventCode) {
		this.eventCode = eventCode;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Inner (non-static) class, so each instance belongs to an enclosing BroadCastJson.
	 */
	public class ContextEntity {

		private String anchorId;
		private String anchorNickname;
		private String message;
		private String nickname;
		/**
		 * Both ints read as 0 when not filled in; programId has a getter but no setter.
		 */
		private int programId;
		private int userId;

		public String getAnchorId() {
			return anchorId;
		}

		public String getAnchorNickname() {
			return anchorNickname;
		}

		public String getMessage() {
			return message;
		}

		public String getNickname() {
			return nickname;
		}

		public int getProgramId() {
			return programId;
		}

		public int getUserId() {
			return userId;
		}

		public void setAnchorId(String anchorId) {
			this.anchorId = anchorId;
		}

		public void setAnchorNickname(String anchorNickname) {
			this.anchorNickname = anchorNickname;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}
	}
}
