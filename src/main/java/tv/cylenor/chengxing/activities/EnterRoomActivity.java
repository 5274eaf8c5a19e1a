/*
 * Routes a request to open a program's chat room. It reads programId from the launch intent and
 * waits 500 ms. If SettingUtil reports that the main screen is active, it posts a
 * ReOpenChatRoomEvent on EventBus. Otherwise it starts MainActivity with the same id. It finishes
 * itself in both cases.
 */
package tv.cylenor.chengxing.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import de.greenrobot.event.EventBus;

import tv.cylenor.chengxing.MainActivity;
import tv.cylenor.chengxing.utils.sp.SettingUtil;
import tv.cylenor.cxchatroom.messages.events.ReOpenChatRoomEvent;

public class EnterRoomActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives 0, and that 0 is passed on unchanged.
        final int pid = getIntent().getIntExtra("programId", 0);
        Log.d("===EnterRoomActivity==", "=====EnterRoomActivity=====" + pid);
        // The Handler is created on the thread running onCreate, so the runnable runs there after
        // the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SettingUtil.isOnMain()) {
                    EventBus.getDefault().post(new ReOpenChatRoomEvent(pid));
                }
                else {
                    Intent intent = new Intent(EnterRoomActivity.this, MainActivity.class);
                    intent.putExtra("programId", pid);
                    EnterRoomActivity.this.startActivity(intent);
                }
                // Called after either branch, so this activity never stays on the back stack.
                EnterRoomActivity.this.finish();
            }
        }, 500);
    }
}
