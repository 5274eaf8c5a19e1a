/*
 * Describes a channel with a string flag, an integer id, a display name and a pic string, using
 * plain accessors. It implements Serializable, so instances can be written and read with Java
 * serialization.
 */
package tv.cylenor.chengxing.data;

import java.io.Serializable;

public class PayChannelVo implements Serializable {

    private String channelFlag;
    private int channelId;
    private String channelName;
    private String pic;

    /**
     * A fixed serial version lets serialized copies stay readable across builds while the fields
     * remain compatible; changing it makes older copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2938780996670094794L;

    public String getChannelFlag() {
        return channelFlag;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getPic() {
        return pic;
    }

    public void setChannelFlag(String channelFlag) {
        this.channelFlag = channelFlag;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
