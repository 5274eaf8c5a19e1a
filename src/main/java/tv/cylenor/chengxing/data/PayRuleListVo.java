/*
 * Groups a list of PayRuleVo entries with channelCat, flag, name, pic and type. The class extends
 * org.json.JSONObject, but these are ordinary Java fields. Setting one puts no key into the
 * JSONObject's own map, so JSONObject methods such as toString or has do not see them.
 */
package tv.cylenor.chengxing.data;

import java.util.List;

import org.json.JSONObject;

public class PayRuleListVo extends JSONObject {
    private String channelCat;
    private int flag;
    private String name;
    private String pic;
    private List<PayRuleVo> ruleList;
    private String type;

    public String getChannelCat() {
        return channelCat;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public List<PayRuleVo> getRuleList() {
        return ruleList;
    }

    public String getType() {
        return type;
    }

    public void setChannelCat(String channelCat) {
        this.channelCat = channelCat;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRuleList(List<PayRuleVo> ruleList) {
        this.ruleList = ruleList;
    }

    public void setType(String type) {
        this.type = type;
    }
}
