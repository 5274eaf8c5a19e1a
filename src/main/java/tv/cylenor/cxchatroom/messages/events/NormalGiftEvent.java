/*
 * Mutable event that pairs a gift count with the gift's icon Drawable. Unlike most events here it
 * has setters, so any holder of the instance may change the count or icon after it is created.
 */
package tv.cylenor.cxchatroom.messages.events;

import android.graphics.drawable.Drawable;

public class NormalGiftEvent {
    /**
     * The initial 0 is always overwritten by the only constructor.
     */
    private int giftNum = 0;//礼物个数
    private Drawable giftIcon;//礼物图标

    public NormalGiftEvent(int giftNum, Drawable giftIcon) {
        this.giftNum = giftNum;
        this.giftIcon = giftIcon;
    }

    public Drawable getGiftIcon() {
        return giftIcon;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftIcon(Drawable giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }
}
