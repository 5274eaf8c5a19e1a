/*
 * Read-only response for a live listing, shaped like HotLiveList: data wraps LiveListData, whose
 * list holds LiveListItem rows. The fields are package-private with no setters, so they must be
 * assigned directly, and getters return null or 0 until then.
 */
package tv.cylenor.cxchatroom.utils.Responses;

import java.util.List;

public class LiveList extends BaseResponse {

    LiveListData data;

    public LiveListData getData() {
        return data;
    }

    public class LiveListData {

        List<LiveListItem> list;

        public List<LiveListItem> getList() {
            return list;
        }

    }

    /**
     * Matches HotLiveList.HotLiveListItem field for field, except that the nickname is spelled
     * nickname here.
     */
    public class LiveListItem {
        int anchorId;//主播userId
        int anchorLevelValue;//主播等级
        String cover;//封面
        String nickname;//	用户昵称
        int onlineNum;//当前节目在线人数
        int programId;//	节目Id
        /**
         * Unlisted status values are stored unchanged, since no check is made.
         */
        int status;//	直播状态1：正常；2：被禁；3：被关

        public int getAnchorId() {
            return anchorId;
        }

        public int getAnchorLevelValue() {
            return anchorLevelValue;
        }

        public String getCover() {
            return cover;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public int getProgramId() {
            return programId;
        }

        public int getStatus() {
            return status;
        }
    }
}
