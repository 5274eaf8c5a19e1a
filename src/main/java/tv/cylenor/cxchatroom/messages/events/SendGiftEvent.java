package tv.cylenor.cxchatroom.messages.events;

/**
 * 从用户资料给该用户送礼: opens the gift panel aimed at this user.
 */
public class SendGiftEvent {
    private int userId;
    private String nickName;

    public SendGiftEvent(int userId, String nickName) {
        this.userId = userId;
        this.nickName = nickName;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }
}
