/*
 * Profile record for a user. It holds avatar, city, province, gender, introduction, VIP and
 * subscribe codes, nickname, user id, session id, a list of level records, and a wealth object.
 * fastjson annotates one field, so JSON key session_id maps onto sessionId, while every other
 * property uses its own name. Accessors neither validate nor copy: lists and nested objects are
 * stored and returned by reference.
 */
package tv.cylenor.chengxing.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserVo {

    private String avatar;
    private String city;
    /**
     * A raw int; this class defines no coding for its values.
     */
    private int gender;
    private String introduce;
    /**
     * An int, not a boolean, so readers compare it with a number rather than testing it as true or
     * false.
     */
    private int isVip;
    /**
     * Each entry is one UserLeveData; the list may be null if it was never set.
     */
    private List<UserLeveData> levelList;
    private String nickname;
    private String province;

    /**
     * Serializing and parsing with fastjson use the key session_id, not sessionId; renaming the
     * field keeps that key.
     */
    @JSONField(name = "session_id")
    private String sessionId;
    /**
     * A plain int with no meaning defined here; it starts at 0.
     */
    private int subscribe;
    private int userId;
    private UserWealth wealth;

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public int getGender() {
        return gender;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsVip() {
        return isVip;
    }

    public List<UserLeveData> getLevelList() {
        return levelList;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProvince() {
        return province;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public int getUserId() {
        return userId;
    }

    public UserWealth getWealth() {
        return wealth;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLevelList(List<UserLeveData> levelList) {
        this.levelList = levelList;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWealth(UserWealth wealth) {
        this.wealth = wealth;
    }
}
