/*
 * Event that carries a gift icon Drawable and a flag for whether the current user is the one
 * concerned. Both values are fixed at construction.
 */
package tv.cylenor.cxchatroom.messages.events;

import android.graphics.drawable.Drawable;

public class StarGiftEvent {
    private boolean isMyself;
    private Drawable giftIcon;

    public StarGiftEvent(boolean isMyself, Drawable giftIcon) {
        this.isMyself = isMyself;
        this.giftIcon = giftIcon;
    }

    public Drawable getGiftIcon() {
        return giftIcon;
    }

    public boolean isMyself() {
        return isMyself;
    }
}
