/*
 * Holds five strings (archives_id, avatar, describe, title, type) with plain accessors that
 * neither check nor convert the values.
 */
package tv.cylenor.chengxing.data;

public class EnterMsgVo {
    /**
     * The getter for this field is getArchivesId, but its setter is setArchives_id, so reads and
     * writes use different spellings.
     */
    String archives_id;
    String avatar;
    String describe;
    String title;
    String type;


    public String getArchivesId() {
        return archives_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescribe() {
        return describe;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setArchives_id(String archives_id) {
        this.archives_id = archives_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
