/*
 * Read-only response for a hot-live listing: data wraps HotLiveData, whose list holds one
 * HotLiveListItem per live program. The fields are package-private and have no setters, so
 * whatever fills them must assign the fields directly; until then getters return null or 0.
 */
package tv.cylenor.cxchatroom.utils.Responses;

import java.util.List;

public class HotLiveList extends BaseResponse {

    HotLiveData data;

    public HotLiveData getData() {
        return data;
    }

    public class HotLiveData {

        List<HotLiveListItem> list;

        public List<HotLiveListItem> getList() {
            return list;
        }

    }

    /**
     * The nickname is held as nicikname, so readers must call getNicikname, not getNickname as on
     * LiveList.LiveListItem.
     */
    public class HotLiveListItem {
        int anchorId;//主播userId
        int anchorLevelValue;//主播等级
        String cover;//封面
        String nicikname;//	用户昵称
        int onlineNum;//当前节目在线人数
        int programId;//	节目Id
        /**
         * A plain int rather than an enum, so values outside the three listed pass through
         * unchanged.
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

        public String getNicikname() {
            return nicikname;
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
