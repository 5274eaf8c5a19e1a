/*
 * Subscription-state response: data wraps a single isSubscribe int read as
 * getData().getIsSubscribe(); data is null until set, so that call chain can throw.
 */
package tv.cylenor.cxchatroom.utils.Responses;

/**
 * 拉取订阅信息
 */

public class ProgramRelationInfo extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {
        /**
         * An int flag that reads 0 when absent.
         */
        private int isSubscribe;

        public int getIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }
    }
}
