/*
 * Record for a program. It holds the anchor's id, level value and nickname, a cover string, the
 * online count, the program id, a raw status code, a subscribed flag, and two long times for the
 * last show. Every accessor stores or returns the value unchanged, with no validation. It shares
 * most fields with ShowInfo but adds the last-show times and subscribed, and it does not implement
 * Serializable.
 */
package tv.cylenor.chengxing.data;

public class ProgramVo {

    private int anchorId;
    private int anchorLevelValue;
    private String cover;
    /**
     * Both times are longs; if never set they stay 0, so a 0 cannot be told apart from an unset
     * value.
     */
    private long lastShowBeginTime;
    private long lastShowEndTime;
    private String nickname;
    /**
     * A plain int count; nothing here keeps it non-negative.
     */
    private int onlineNum;
    private int programId;
    /**
     * A raw int code; this class gives its values no meaning, and it starts at 0.
     */
    private int status;
    /**
     * Starts false and changes only through setSubscribed.
     */
    private boolean subscribed;

    public int getAnchorId() {
        return anchorId;
    }

    public int getAnchorLevelValue() {
        return anchorLevelValue;
    }

    public String getCover() {
        return cover;
    }

    public long getLastShowBeginTime() {
        return lastShowBeginTime;
    }

    public long getLastShowEndTime() {
        return lastShowEndTime;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public int getProgramId() {
        return programId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorLevelValue(int anchorLevelValue) {
        this.anchorLevelValue = anchorLevelValue;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLastShowBeginTime(long lastShowBeginTime) {
        this.lastShowBeginTime = lastShowBeginTime;
    }

    public void setLastShowEndTime(long lastShowEndTime) {
        this.lastShowEndTime = lastShowEndTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
