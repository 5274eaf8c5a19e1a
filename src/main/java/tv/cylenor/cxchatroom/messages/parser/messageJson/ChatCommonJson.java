package tv.cylenor.cxchatroom.messages.parser.messageJson;

/**
 * 聊天消息, public or private: sender, target (toUserId 0 when none) and the text with smiley
 * codes.
 */
public class ChatCommonJson {

	private ContextEntity context;

	public ContextEntity getContext() {
		return context;
	}

	public class ContextEntity {

		private FromJson from;
		private String message;
		private int toUserId;
		private String toNickname;

		public FromJson getFrom() {
			return from;
		}

		public String getMessage() {
			return message;
		}

		public int getToUserId() {
			return toUserId;
		}

		public String getToNickname() {
			return toNickname;
		}
	}
}
