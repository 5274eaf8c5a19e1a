/*
 * Event describing one gift sent between two users: sender and receiver nicknames, gift count,
 * gift name and gift image URL. All values are set once in the constructor and exposed read-only.
 */
package tv.cylenor.cxchatroom.messages.events;

public class RunWayEvent {
    String fromNickName;
    String toNickName;
    int giftCount;
    String giftName;
    String giftUrl;

    /**
     * No argument is checked, so null nicknames or a zero count pass through unchanged.
     */
    public RunWayEvent(String fromNickName, String toNickName, int giftCount, String giftName, String giftUrl) {
        this.fromNickName = fromNickName;
        this.toNickName = toNickName;
        this.giftCount = giftCount;
        this.giftName = giftName;
        this.giftUrl = giftUrl;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getToNickName() {
        return toNickName;
    }
}
