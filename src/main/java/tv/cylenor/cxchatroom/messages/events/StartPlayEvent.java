/*
 * Marker event with no fields, so only its type carries meaning.
 */
package tv.cylenor.cxchatroom.messages.events;

public class StartPlayEvent {
    public StartPlayEvent(){}
}
