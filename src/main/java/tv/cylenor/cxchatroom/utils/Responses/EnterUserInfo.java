package tv.cylenor.cxchatroom.utils.Responses;

/**
 * The user's state on entering a room: free star maximum, subscription (1 = subscribed) and
 * private chat permission (canPri 1 = may chat privately).
 */
public class EnterUserInfo extends BaseResponse {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public class DataEntity {

		private int canPri;
		private int freeGiftMaxNum;
		private int isSubs;

		public int getCanPri() {
			return canPri;
		}

		public int getFreeGiftMaxNum() {
			return freeGiftMaxNum;
		}

		public int getIsSubs() {
			return isSubs;
		}
	}
}
