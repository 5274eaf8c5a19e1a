/*
 * Holds the WELCOME message body parsed from JSON: a context, then info with the arriving user's
 * id, nickname, a list of typed levels and a bag of goods. The level items have the same shape as
 * FromJson.Level but are a separate class, so code that reads sender levels cannot take them
 * directly.
 */
package tv.cylenor.cxchatroom.messages.parser.messageJson;

import java.util.List;

/**
 * 欢迎消息
 */
public class WelcomeJson {

	private ContextEntity context;

	public ContextEntity getContext() {
		return context;
	}

	public class ContextEntity {

		private InfoEntity info;

		public InfoEntity getInfo() {
			return info;
		}
	}

	public class InfoEntity {

		private List<WelcomeLevelListItem> levelList;
		private String nickname;
		private List<UserBagItem> userBagList;
		private int userId;

		public List<WelcomeLevelListItem> getLevelList() {
			return levelList;
		}

		public String getNickname() {
			return nickname;
		}

		public List<UserBagItem> getUserBagList() {
			return userBagList;
		}

		public int getUserId() {
			return userId;
		}
	}

	public class WelcomeLevelListItem {

		private String levelType;
		private int levelValue;

		public String getLevelType() {
			return levelType;
		}

		public int getLevelValue() {
			return levelValue;
		}
	}

	/**
	 * goodsType CAR with isEquip T is the car shown in the welcome line.
	 */
	public class UserBagItem {

		private int goodsPicId;
		private String goodsType;
		/**
		 * isEquip is text, not a boolean, so it is compared as a string.
		 */
		private String isEquip;

		public int getGoodsPicId() {
			return goodsPicId;
		}

		public String getGoodsType() {
			return goodsType;
		}

		public String getIsEquip() {
			return isEquip;
		}
	}
}
