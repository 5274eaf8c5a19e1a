/*
 * Holds a ZhongJiang message as parsed from JSON, with the same outer strings as the broadcast
 * message (display, eventCode, msgType, platform, type). Its ContextEntity names one user by
 * nickname and userId and lists PrizesEntity records of three ints each. Both nested types are
 * inner (non-static) classes, so each instance needs an enclosing one.
 */
package tv.cylenor.cxchatroom.messages.parser.messageJson;

import java.util.List;

public class ZhongJiangJson {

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

	public class ContextEntity {

		private String nickname;
		/**
		 * Stays null unless it is set or filled in by the parser.
		 */
		private List<PrizesEntity> prizes;
		/**
		 * An int, so a missing value reads as 0.
		 */
		private int userId;

		public String getNickname() {
			return nickname;
		}

		public List<PrizesEntity> getPrizes() {
			return prizes;
		}

		public int getUserId() {
			return userId;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public void setPrizes(List<PrizesEntity> prizes) {
			this.prizes = prizes;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		/**
		 * giftPrice, rewardRatio and times are plain ints that read as 0 when missing; nothing in
		 * this class computes with them.
		 */
		public class PrizesEntity {

			private int giftPrice;
			private int rewardRatio;
			private int times;

			public int getGiftPrice() {
				return giftPrice;
			}

			public int getRewardRatio() {
				return rewardRatio;
			}

			public int getTimes() {
				return times;
			}

			public void setGiftPrice(int giftPrice) {
				this.giftPrice = giftPrice;
			}

			public void setRewardRatio(int rewardRatio) {
				this.rewardRatio = rewardRatio;
			}

			public void setTimes(int times) {
				this.times = times;
			}
		}
	}
}
