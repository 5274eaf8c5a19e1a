/*
 * Opens app screens for the chatroom bridge. PAY starts PayChannelActivity and LOGIN starts
 * LoginActivity, each with an explicit Intent built from the given context. Every other
 * ActivityType returns without launching anything.
 */
package tv.cylenor.chengxing.chatroomBridgeImpl;

import android.content.Context;
import android.content.Intent;

import tv.cylenor.chengxing.activities.LoginActivity;
import tv.cylenor.chengxing.activities.PayChannelActivity;
import tv.cylenor.cxchatroom.bridge.StartActivityBridge;

public class StartActivityBridgeImpl extends StartActivityBridge {
    @Override
    public void startActivity(Context context, ActivityType type) {
        switch (type) {
            case PAY:
                context.startActivity(new Intent(context, PayChannelActivity.class));
                break;
            case LOGIN:
                context.startActivity(new Intent(context, LoginActivity.class));
                break;
            default:
                return;
        }
    }
}
