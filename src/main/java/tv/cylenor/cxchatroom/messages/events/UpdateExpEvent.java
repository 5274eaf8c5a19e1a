/*
 * Event that carries the new experience value as a String rather than a number.
 */
package tv.cylenor.cxchatroom.messages.events;

public class UpdateExpEvent {

    String newExp;

    public UpdateExpEvent(String newExp) {
        this.newExp = newExp;
    }

    public String getNewExp() {
        return newExp;
    }
}
