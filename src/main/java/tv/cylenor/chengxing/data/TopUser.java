package tv.cylenor.chengxing.data;

/**
 * One user on a ranking. userType "ANCHOR" marks an anchor (anchor level icons); position is set
 * by the screen that numbers the list, not by the server.
 */
public class TopUser {

    private String avatar;
    private int level;
    private String nickname;
    private int position;
    private String userType;
    private long value;

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPosition() {
        return position;
    }

    public String getUserType() {
        return userType;
    }

    public long getValue() {
        return value;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
