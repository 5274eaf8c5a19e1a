/*
 * Describes one ranking. It holds rankId, an ordered list of TopUser entries, the ranked target's
 * data and type string, and an integer type. When rankList is handed to TopPeopleAdapter, list
 * order becomes the displayed rank: index 0 shows as 1.
 */
package tv.cylenor.chengxing.data;

import java.util.List;

public class TopListInfo {

    private int rankId;
    private List<TopUser> rankList;
    private RankTargetData rankTargetData;
    /**
     * A string, kept apart from the int type below; the two are set separately.
     */
    private String rankTargetType;
    private int type;

    public int getRankId() {
        return rankId;
    }

    public List<TopUser> getRankList() {
        return rankList;
    }

    public RankTargetData getRankTargetData() {
        return rankTargetData;
    }

    public String getRankTargetType() {
        return rankTargetType;
    }

    public int getType() {
        return type;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public void setRankList(List<TopUser> rankList) {
        this.rankList = rankList;
    }

    public void setRankTargetData(RankTargetData rankTargetData) {
        this.rankTargetData = rankTargetData;
    }

    public void setRankTargetType(String rankTargetType) {
        this.rankTargetType = rankTargetType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
