/*
 * Data-holder for an enter-room check response. Inherited code/msg sit beside a CheckEnterData
 * payload with the user and program IDs, a token and a list of RoomServerListItem entries. Each
 * entry gives a server domain with its ports and room.
 */
package tv.cylenor.cxchatroom.utils.Responses;

import java.util.List;

public class CheckEnterRoom extends BaseResponse {
	CheckEnterData data;

	/**
	 * Returns the inherited code field, giving the same value as the base getter.
	 */
	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public CheckEnterData getData() {
		return this.data;
	}

	/**
	 * Inner classes, so instances need an enclosing CheckEnterRoom; programId here is an int,
	 * while RoomServerListItem stores it as a long.
	 */
	public class CheckEnterData {

		int userId;
		int programId;
		String token;
		List<RoomServerListItem> roomServerList;

		public int getProgramId() {
			return this.programId;
		}

		public int getUserId() {
			return this.userId;
		}

		public String getToken() {
			return this.token;
		}

		public List<RoomServerListItem> getRoomServerList() {
			return this.roomServerList;
		}

	}

	/**
	* @Description:服务器列表项
	*/
	public class RoomServerListItem {

		int dataPort;
		int otherPort;
		int policyPort;
		long programId;
		long roomId;
		String serverDomain;

		public int getDataPort() {
			return this.dataPort;
		}

		public int getOtherPort() {
			return this.otherPort;
		}

		public int getPolicyPort() {
			return this.policyPort;
		}

		public long getProgramId() {
			return this.programId;
		}

		public long getRoomId() {
			return this.roomId;
		}

		public String getServerDomain() {
			return this.serverDomain;
		}
	}
}
