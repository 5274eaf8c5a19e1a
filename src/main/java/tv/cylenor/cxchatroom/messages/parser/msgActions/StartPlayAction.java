/*
 * Ignores the message text, parser and context, and only posts a new StartPlayEvent on the default
 * EventBus for subscribers handling playback start.
 */
package tv.cylenor.cxchatroom.messages.parser.msgActions;

import android.content.Context;

import de.greenrobot.event.EventBus;

import tv.cylenor.cxchatroom.messages.events.StartPlayEvent;
import tv.cylenor.cxchatroom.messages.parser.ICxJsonParse;

public class StartPlayAction implements Actions {

    @Override
    public void performAction(String msg, ICxJsonParse cxJsonParse, Context c) {
        EventBus.getDefault().post(new StartPlayEvent());
    }
}
