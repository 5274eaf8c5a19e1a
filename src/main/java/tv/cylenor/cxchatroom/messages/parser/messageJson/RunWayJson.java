/*
 * Holds the RUNWAY message body parsed from JSON: the gift's name, picture id and count, and two
 * nicknames, without user ids.
 */
package tv.cylenor.cxchatroom.messages.parser.messageJson;

/**
 * 跑道消息
 */
public class RunWayJson {

	private ContextEntity context;

	public ContextEntity getContext() {
		return context;
	}

	public class ContextEntity {

		private int count;
		private String goodsName;
		private int goodsPicId;
		private String nickname;
		private String toNickname;

		public int getCount() {
			return count;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public int getGoodsPicId() {
			return goodsPicId;
		}

		public String getNickname() {
			return nickname;
		}

		public String getToNickname() {
			return toNickname;
		}
	}
}
