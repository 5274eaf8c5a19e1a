/*
 * Event that carries a sender nickname, message text and program ID. Only getters are public, but
 * the fields are package-private, so classes in this package can still change them.
 */
package tv.cylenor.cxchatroom.messages.events;

public class BroadCastEvent {
    String nickName;
    String content;
    int programId;

    public BroadCastEvent(String nickName, String content, int programId) {
        this.nickName = nickName;
        this.content = content;
        this.programId = programId;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public int getProgramId() {
        return programId;
    }
}
