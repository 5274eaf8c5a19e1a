/*
 * Holds a set-manager message as parsed from JSON: outer strings for eventCode, msgType, platform
 * and type, plus a ContextEntity that names two users. SetManagerAction reads it and passes the
 * two nicknames on.
 */
package tv.cylenor.cxchatroom.messages.parser.messageJson;

/**
 * 设置管理员消息
 */
public class SetManagerJson {

	/**
	 * SetManagerAction dereferences this without a null check, so the message must include a
	 * context.
	 */
	private ContextEntity context;
	private String eventCode;
	private String msgType;
	private String platform;
	private String type;

	public ContextEntity getContext() {
		return context;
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
	 * Pairs userId and nickname for one user with toUserId and toUserNickname for the other;
	 * SetManagerAction uses only the two nicknames.
	 */
	public class ContextEntity {

		private String nickname;
		private int toUserId;
		private String toUserNickname;
		private int userId;

		public String getNickname() {
			return nickname;
		}

		public int getToUserId() {
			return toUserId;
		}

		public String getToUserNickname() {
			return toUserNickname;
		}

		public int getUserId() {
			return userId;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public void setToUserId(int toUserId) {
			this.toUserId = toUserId;
		}

		public void setToUserNickname(String toUserNickname) {
			this.toUserNickname = toUserNickname;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}
	}
}
