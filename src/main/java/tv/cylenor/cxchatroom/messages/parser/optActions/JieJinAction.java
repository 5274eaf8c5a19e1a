/*
 * Builds a JieJinMessage from the nickname and content and posts it to the public chat as an
 * UpdatePubChatEvent; the user id is ignored.
 */
package tv.cylenor.cxchatroom.messages.parser.optActions;

import android.content.Context;
import android.util.Log;

import de.greenrobot.event.EventBus;

import tv.cylenor.cxchatroom.messages.events.UpdatePubChatEvent;
import tv.cylenor.cxchatroom.messages.messages.JieJinMessage;

public class JieJinAction implements OptAction {
    @Override
    public void performOpt(int userId, String nickname, String content, Context c) {
        Log.i("test", "解禁");
        EventBus.getDefault().post(new UpdatePubChatEvent(new JieJinMessage(nickname, content, c)));
    }
}
