/*
 * Marker event with no fields, so receivers act on its type alone.
 */
package tv.cylenor.cxchatroom.messages.events;

public class StopPlayEvent {
    public StopPlayEvent(){}
}
