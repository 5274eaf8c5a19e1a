package tv.cylenor.cxchatroom.messages.events;

/**
 * The user's coins after spending them (a gift sent); the Me tab shows them.
 */
public class WealthEvent {
    private int coin;

    public WealthEvent(int i) {
        coin = i;
    }

    public int getCoin() {
        return coin;
    }
}
