/*
 * Balance response: data holds a WealthEntity with two int totals, chengPoint and coin.
 */
package tv.cylenor.cxchatroom.utils.Responses;

public class WealthVo extends BaseResponse {

    private WealthEntity data;

    public WealthEntity getData() {
        return data;
    }

    public void setData(WealthEntity data) {
        this.data = data;
    }

    /**
     * Both totals read 0 when unset, so a missing field looks the same as an empty balance.
     */
    public class WealthEntity {
        private int chengPoint;
        private int coin;

        public int getChengPoint() {
            return chengPoint;
        }

        public int getCoin() {
            return coin;
        }

        public void setChengPoint(int chengPoint) {
            this.chengPoint = chengPoint;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }
}
