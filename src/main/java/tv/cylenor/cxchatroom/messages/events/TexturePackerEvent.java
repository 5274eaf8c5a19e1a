/*
 * Event that carries two URL and ID pairs, one for a plist file and one for a PNG image. The
 * values are set once and read through getters.
 */
package tv.cylenor.cxchatroom.messages.events;

public class TexturePackerEvent {
    String plistUrl;
    String pngUrl;
    int plistId;
    int pngId;

    public TexturePackerEvent(String plistUrl, String pngUrl, int plistId, int pngId) {
        this.plistUrl = plistUrl;
        this.pngUrl = pngUrl;
        this.plistId = plistId;
        this.pngId = pngId;
    }

    public int getPlistId() {
        return plistId;
    }

    public String getPlistUrl() {
        return plistUrl;
    }

    public int getPngId() {
        return pngId;
    }

    public String getPngUrl() {
        return pngUrl;
    }

    @Override
    public String toString() {
        return "TexturePackerEvent{" +
                "plistId=" + plistId +
                ", plistUrl='" + plistUrl + '\'' +
                ", pngUrl='" + pngUrl + '\'' +
                ", pngId=" + pngId +
                '}';
    }
}
