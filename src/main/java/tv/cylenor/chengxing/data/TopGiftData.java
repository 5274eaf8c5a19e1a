/*
 * Pairs one TopUser with a RankTargetData and an integer type code. The three fields are
 * independent, and nothing here checks that they belong together or gives type a meaning.
 */
package tv.cylenor.chengxing.data;

public class TopGiftData {
    private RankTargetData rankTargetData;
    private TopUser topUser;
    private int type;

    public RankTargetData getRankTargetData() {
        return rankTargetData;
    }

    public TopUser getTopUser() {
        return topUser;
    }

    public int getType() {
        return type;
    }

    public void setRankTargetData(RankTargetData rankTargetData) {
        this.rankTargetData = rankTargetData;
    }

    public void setTopUser(TopUser topUser) {
        this.topUser = topUser;
    }

    public void setType(int type) {
        this.type = type;
    }
}
