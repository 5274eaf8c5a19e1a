/*
 * Read-only shape of a fans-list reply; the fields have no setters and are filled when a reply is
 * parsed into this class, as RespHandler does with Gson, so their names must match the reply's
 * keys.
 */
package tv.cylenor.cxchatroom.utils.Responses;

import java.util.List;

/**
 * Fans ranking of a room, highest value first.
 */
public class FansListInfo extends BaseResponse {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public class DataEntity {

		private List<ListEntity> list;

		public List<ListEntity> getList() {
			return list;
		}

		public class ListEntity {

			private String avatar;
			private int level;
			private String nickname;
			private long value;

			public String getAvatar() {
				return avatar;
			}

			public int getLevel() {
				return level;
			}

			public String getNickname() {
				return nickname;
			}

			public long getValue() {
				return value;
			}
		}
	}
}
