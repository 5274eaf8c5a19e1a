package tv.cylenor.cxchatroom.messages.events;

/**
 * reserved.
 */
public class WealthEvent {
    private int coin;

    public WealthEvent(int i) {
    }
}
