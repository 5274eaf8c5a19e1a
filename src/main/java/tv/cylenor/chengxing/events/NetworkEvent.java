/*
 * Wraps one integer event code, set once at construction and only read afterwards.
 */
package tv.cylenor.chengxing.events;

public class NetworkEvent {
    private int eventCode;

    public NetworkEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }
}
