/*
 * One rule entry: a chengCount string, an integer rechargeCount, a rechargeCountCode string and a
 * ruleId. selected is a plain mutable flag that starts false. Setting it on one entry changes no
 * other entry, so a caller that keeps a single selection must clear the rest itself.
 */
package tv.cylenor.chengxing.data;

public class PayRuleVo {
    /**
     * Kept as a string while rechargeCount is an int; this class converts neither.
     */
    private String chengCount;
    private int rechargeCount;
    private String rechargeCountCode;
    private int ruleId;
    private boolean selected;

    public String getChengCount() {
        return chengCount;
    }

    public int getRechargeCount() {
        return rechargeCount;
    }

    public String getRechargeCountCode() {
        return rechargeCountCode;
    }

    public int getRuleId() {
        return ruleId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChengCount(String chengCount) {
        this.chengCount = chengCount;
    }

    public void setRechargeCount(int rechargeCount) {
        this.rechargeCount = rechargeCount;
    }

    public void setRechargeCountCode(String rechargeCountCode) {
        this.rechargeCountCode = rechargeCountCode;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
