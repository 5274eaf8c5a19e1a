package tv.cylenor.cxchatroom.utils.Responses;

import java.util.List;

/**
 * The user's bag: gifts held and their counts. The entry named 星星 is the free star.
 */
public class CombineGiftInfo extends BaseResponse {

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

			private int count;
			private int goodsId;
			private String goodsName;

			public int getCount() {
				return count;
			}

			public int getGoodsId() {
				return goodsId;
			}

			public String getGoodsName() {
				return goodsName;
			}
		}
	}
}
