/*
 * Marker event with no fields, so only its type carries meaning.
 */
package tv.cylenor.cxchatroom.messages.events;

/**
 * 用户修改了个人信息
 */
public class ProfileChangedEvent {
    public ProfileChangedEvent(){}
}
