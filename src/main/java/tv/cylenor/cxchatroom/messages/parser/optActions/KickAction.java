/*
 * Handles a kick operation by comparing the kicked user id with the current user's id from
 * EnvironmentBridge.
 */
package tv.cylenor.cxchatroom.messages.parser.optActions;

import android.content.Context;

import de.greenrobot.event.EventBus;

import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;
import tv.cylenor.cxchatroom.messages.events.SelfKickedEvent;
import tv.cylenor.cxchatroom.messages.events.UpdatePubChatEvent;
import tv.cylenor.cxchatroom.messages.messages.KickMessage;

public class KickAction implements OptAction {
    @Override
    public void performOpt(int userId, String nickname, String content, Context c) {
        // When the current user is the one kicked, only SelfKickedEvent is posted and no chat line
        // is added; anyone else's kick appears in public chat as a KickMessage.
        if (EnvironmentBridge.getUserInfoBridge().getUserId() == userId) {
            EventBus.getDefault().post(new SelfKickedEvent());
        }else {
            EventBus.getDefault().post(new UpdatePubChatEvent(new KickMessage(nickname,content,c)));
        }
    }
}
