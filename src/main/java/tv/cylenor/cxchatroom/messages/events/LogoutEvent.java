/*
 * Marker event with no fields, so receivers act on its type alone.
 */
package tv.cylenor.cxchatroom.messages.events;

/**
 * 用户登出时发出
 */
public class LogoutEvent {
    public LogoutEvent(){}
}
