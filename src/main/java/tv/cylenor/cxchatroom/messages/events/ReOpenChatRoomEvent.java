/*
 * Event that carries only the ID of the program whose chat room should be reopened.
 */
package tv.cylenor.cxchatroom.messages.events;

public class ReOpenChatRoomEvent {
    int programId;

    public ReOpenChatRoomEvent(int programId) {
        this.programId = programId;
    }

    public int getProgramId() {
        return programId;
    }
}
