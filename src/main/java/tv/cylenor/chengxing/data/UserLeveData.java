/*
 * Groups a level name, level type and level value with expList, a list of UserLeve experience
 * entries. UserVo holds a list of these records in its levelList. All accessors store or return
 * values unchanged.
 */
package tv.cylenor.chengxing.data;

import java.io.Serializable;
import java.util.List;

public class UserLeveData implements Serializable {
    private List<UserLeve> expList;
    private String levelName;
    private String levelType;
    private int levelValue;

    public List<UserLeve> getExpList() {
        return expList;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelType() {
        return levelType;
    }

    public int getLevelValue() {
        return levelValue;
    }

    public void setExpList(List<UserLeve> expList) {
        this.expList = expList;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public void setLevelValue(int levelValue) {
        this.levelValue = levelValue;
    }
}
