/*
 * Plain holder for one guard's profile as described above, with a getter and setter per field.
 */
package tv.cylenor.cxchatroom.utils.Responses;

/**
 * userId 守护userId
 * nickName	守护昵称
 * avatar	守护头像
 * isOnline 是否在线
 */

public class GuardInfo {
    private String avatar;
    /**
     * Online state is an int rather than a boolean, and no value range is enforced.
     */
    private int isOnline;
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Declared after the methods, which Java allows; it reads 0 until set.
     */
    private int userId;
}
