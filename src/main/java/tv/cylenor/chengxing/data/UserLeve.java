/*
 * Holds one experience entry: an expType string, a level name and value, and two counter pairs
 * (bjExpValue with bjNeedExpValue, and sjExpvalue with sjNeedExpValue). Every field is a plain int
 * or string with no checks, so nothing keeps a current value at or below its matching need value.
 */
package tv.cylenor.chengxing.data;

public class UserLeve {
    private int bjExpValue;
    private int bjNeedExpValue;
    private String expType;
    private String levelName;
    private int levelValue;
    /**
     * The getter and setter keep the lower-case v (getSjExpvalue, setSjExpvalue), unlike the bj
     * pair, so any code that maps by accessor name must use this spelling.
     */
    private int sjExpvalue;
    private int sjNeedExpValue;

    public int getBjExpValue() {
        return bjExpValue;
    }

    public int getBjNeedExpValue() {
        return bjNeedExpValue;
    }

    public String getExpType() {
        return expType;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getLevelValue() {
        return levelValue;
    }

    public int getSjExpvalue() {
        return sjExpvalue;
    }

    public int getSjNeedExpValue() {
        return sjNeedExpValue;
    }

    public void setBjExpValue(int bjExpValue) {
        this.bjExpValue = bjExpValue;
    }

    public void setBjNeedExpValue(int bjNeedExpValue) {
        this.bjNeedExpValue = bjNeedExpValue;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelValue(int levelValue) {
        this.levelValue = levelValue;
    }

    public void setSjExpvalue(int sjExpvalue) {
        this.sjExpvalue = sjExpvalue;
    }

    public void setSjNeedExpValue(int sjNeedExpValue) {
        this.sjNeedExpValue = sjNeedExpValue;
    }
}
