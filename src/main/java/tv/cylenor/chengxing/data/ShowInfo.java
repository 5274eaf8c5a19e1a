/*
 * Serializable record for a show. It holds the anchor's id, level value and nickname, a cover
 * string, the online count, the program id and a status code, each behind a plain getter and
 * setter. The serial version is computed from the class's shape. Adding, removing or retyping a
 * member therefore changes it, and copies serialized earlier then fail to read.
 */
package tv.cylenor.chengxing.data;

import java.io.Serializable;

public class ShowInfo implements Serializable {

    private int anchorId;
    private int anchorLevelValue;
    private String cover;
    private String nickname;
    private int onlineNum;
    private int programId;
    /**
     * A raw int code with no meaning defined here; it starts at 0 until set.
     */
    private int status;

    public int getAnchorId() {
        return anchorId;
    }

    public int getAnchorLevelValue() {
        return anchorLevelValue;
    }

    public String getCover() {
        return cover;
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

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorLevelValue(int anchorLevelValue) {
        this.anchorLevelValue = anchorLevelValue;
    }

    public void setCover(String cover) {
        this.cover = cover;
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



}
