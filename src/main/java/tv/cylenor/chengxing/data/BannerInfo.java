package tv.cylenor.chengxing.data;

import java.io.Serializable;

/**
 * One banner of the live-show header: its picture, and what a tap opens. type "room" enters the
 * room targetId, type "web" opens url. Serializable, because WebLoadActivity gets it as an extra.
 */
public class BannerInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pic;
    private int targetId;
    private String type;
    private String url;

    public String getPic() {
        return pic;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
