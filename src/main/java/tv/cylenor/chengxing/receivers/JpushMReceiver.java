/*
 * Handles JPush custom messages. When the extras JSON has type subscribe or entery_room and the
 * stored user's subscribe flag is 1, it parses the extras into an EnterMsgVo and prepares a
 * notification. The notification is posted only after EnterRoomHelper reports success for the
 * message's archives id, and tapping it opens EnterRoomActivity with that id. Parsing errors are
 * caught and logged.
 */
package tv.cylenor.chengxing.receivers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.activities.EnterRoomActivity;
import tv.cylenor.chengxing.data.EnterMsgVo;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.cxchatroom.utils.EnterRoomCallback;
import tv.cylenor.cxchatroom.utils.EnterRoomHelper;

public class JpushMReceiver extends BroadcastReceiver {

    /**
     * Saved in onReceive so the inner builder's room callback can build intents and reach the
     * notification service.
     */
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;
        Log.i("JpushMReceiver", "收到推送");
        Bundle bundle = intent.getExtras();
        // Only custom messages are handled; any other action falls through with nothing done.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

            Log.i("JpushMReceiver", "推送 " + title + message + extras);
            try {
                // A null or non-JSON extras string, or a missing type field, throws here and is
                // only logged.
                JSONObject json = new JSONObject(extras);
                String type = json.getString("type");
                int userId = UserInfoManager.getUserId();
                if (UserInfoManager.getSubscribe(userId)==1 &&
                		(type.equals("subscribe") || type.equals("entery_room"))) {
                    EnterMsgVo vo = JSON.parseObject(extras, EnterMsgVo.class);
                    EnterRoomBuilder builder = new EnterRoomBuilder(this.context);
                    builder.showEnterNotification(vo);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class EnterRoomBuilder extends NotificationCompat.Builder {

        private EnterMsgVo enterMsg;

        public EnterRoomBuilder(Context context) {
            super(context);
        }

        public final void showEnterNotification(EnterMsgVo msg) {
            this.enterMsg = msg;
            setSmallIcon(R.drawable.chengxing_launcher);
            setContentTitle(enterMsg.getTitle());
            setContentText(enterMsg.getDescribe());
            setAutoCancel(true);
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            
            // archivesId must be a decimal integer string; otherwise parseInt throws, and since
            // this runs inside onReceive the catch there logs it.
            final int programId =Integer.parseInt(enterMsg.getArchivesId());
            new EnterRoomHelper().enterRoom(programId,"isNotshow", new EnterRoomCallback() {

				@Override
				public void onSuccess() {
					Intent intent=new Intent(context, EnterRoomActivity.class).putExtra("programId", programId);
					// A time-based action makes each intent differ for PendingIntent matching, so
					// each notification carries its own programId.
					intent.setAction(Long.toString(System.currentTimeMillis()));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					        PendingIntent pi = PendingIntent.getActivity(context, 0,
									intent, PendingIntent.FLAG_CANCEL_CURRENT);
					// The notification id is fixed at 0, so each new notification replaces the one
					// shown before.
					setContentIntent(pi);
					
					((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, build());
		            Log.i("JpushMReceiver", "消息发送到status bar");
				}
				
				// On failure nothing is posted and the prepared builder is discarded.
				@Override
				public void onFailed() {
				}
			}, context);
        }
    }
}
