package tv.cylenor.cxchatroom.messages.events;

/**
 * Posted when a login has finished and the user is saved. type 1: a login screen or the Me tab
 * logged in; type 2: the headless SocialLoginActivity did, so open login and register screens close.
 */
public class LoginCallBackEvent {
    private int type;

    public LoginCallBackEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
