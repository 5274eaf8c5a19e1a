/*
 * Wraps one public-chat line as a FillHolderMessage; when it is posted, the presenter's
 * main-thread handler asks the room to refresh public messages.
 */
package tv.cylenor.cxchatroom.messages.events;

import tv.cylenor.cxchatroom.messages.messages.FillHolderMessage;

/**
 * 携带公聊收到的message
 */
public class UpdatePubChatEvent {
    private FillHolderMessage message;

    public UpdatePubChatEvent(FillHolderMessage message){
        this.message = message;
    }

    public FillHolderMessage getMessage() {
        return message;
    }
}
