/*
 * Marker event with no fields, so receivers react to its type alone.
 */
package tv.cylenor.cxchatroom.messages.events;

/**
 * 自己被踢下麦时发出
 */
public class SelfKickedEvent {
    public SelfKickedEvent(){}
}
