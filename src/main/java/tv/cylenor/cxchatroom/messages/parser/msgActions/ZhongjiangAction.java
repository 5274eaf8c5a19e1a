/*
 * Parses a prize-win message and, when parsing succeeds, posts its context object on the default
 * EventBus as a ZhongjiangEvent, logging the winner's nickname.
 */
package tv.cylenor.cxchatroom.messages.parser.msgActions;

import android.content.Context;
import android.util.Log;

import de.greenrobot.event.EventBus;

import tv.cylenor.cxchatroom.messages.events.ZhongjiangEvent;
import tv.cylenor.cxchatroom.messages.parser.ICxJsonParse;
import tv.cylenor.cxchatroom.messages.parser.messageJson.ZhongJiangJson;

public class ZhongjiangAction implements Actions {


    @Override
    public void performAction(String msg, ICxJsonParse cxJsonParse, Context c) {
        ZhongJiangJson zhongJiangJson = cxJsonParse.fromJson(msg,ZhongJiangJson.class);
        // A null parse result means the text did not fit ZhongJiangJson, and the message is
        // dropped without an event.
        if (zhongJiangJson != null) {
            EventBus.getDefault().post(new ZhongjiangEvent(zhongJiangJson.getContext()));
            Log.i("test", "中奖消息 " + zhongJiangJson.getContext().getNickname());
        }
    }
}
