/*
 * Holds the GIFT message body parsed from JSON: one context with the gift's id, name, picture id
 * and count, the ids and nicknames of both users, and a donghua string. It is plain data with
 * getters only.
 */
package tv.cylenor.cxchatroom.messages.parser.messageJson;

/**
 * 送礼消息
 */
public class GiftJson {

	private ContextEntity context;

	public ContextEntity getContext() {
		return context;
	}

	public class ContextEntity {

		private int count;
		private String donghua;
		private int goodsId;
		private String goodsName;
		private int goodsPicId;
		private String nickname;
		private String toNickname;
		private int toUserId;
		private int userId;

		public int getCount() {
			return count;
		}

		public String getDonghua() {
			return donghua;
		}

		public int getGoodsId() {
			return goodsId;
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

		public int getToUserId() {
			return toUserId;
		}

		public int getUserId() {
			return userId;
		}
	}
}
