/*
 * Wraps a single FillHolderMessage, which a receiver renders by calling getHolderType and
 * fillHolder on the wrapped message.
 */
package tv.cylenor.cxchatroom.messages.events;

import tv.cylenor.cxchatroom.messages.messages.FillHolderMessage;

/**
 * 携带用户私聊收到的message
 */
public class UpdatePriChatEvent {
    private FillHolderMessage message;

    public UpdatePriChatEvent(FillHolderMessage message){
        this.message = message;
    }

    public FillHolderMessage getMessage() {
        return message;
    }
}
