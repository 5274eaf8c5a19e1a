/*
 * Holds a list of ProgramVo records alongside a totalCount. The two are set independently, so
 * totalCount need not equal list.size().
 */
package tv.cylenor.chengxing.data;

import java.util.List;

public class FollowAnchorsVo {

    private List<ProgramVo> list;
    private int totalCount;

    public List<ProgramVo> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setList(List<ProgramVo> list) {
        this.list = list;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
