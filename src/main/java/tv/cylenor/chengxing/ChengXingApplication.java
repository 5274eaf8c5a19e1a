/*
 * Sets up app-wide services when the process starts and reopens a chat room when asked to.
 * onCreate registers this object with the default EventBus and stores it in the static instance.
 * It then installs the user-info and activity-start bridges and the HTTP context, and initialises
 * JPush with an alias and a tag. Any ReOpenChatRoomEvent posted later, for example by MainActivity
 * when it is launched with a programId, reaches onEventMainThread. That method waits 800 ms,
 * enters the room and starts the chat activity.
 */
package tv.cylenor.chengxing;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Set;

import tv.cylenor.chengxing.chatroomBridgeImpl.StartActivityBridgeImpl;
import tv.cylenor.chengxing.chatroomBridgeImpl.UserInfoBridgeImpl;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.ApkUpdateUtil;
import tv.cylenor.cxchatroom.activities.CxChatRoomActivity;
import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;
import tv.cylenor.cxchatroom.messages.events.ReOpenChatRoomEvent;
import tv.cylenor.cxchatroom.utils.EnterRoomCallback;
import tv.cylenor.cxchatroom.utils.EnterRoomHelper;
import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;

public class ChengXingApplication extends Application {

    /**
     * Created along with the application on the main thread, so runnables posted to it run on the
     * main thread too.
     */
    private Handler handler = new Handler();
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        // Set only in onCreate, so getInstance returns null if it is called before the application
        // has been created.
        instance = this;
        EnvironmentBridge.setUserInfoBridge(new UserInfoBridgeImpl());
        EnvironmentBridge.setStartActivityBridge(new StartActivityBridgeImpl());

        ChatRoomHttpApi.setmContext(this);

        // 注册Jpush 设置别名
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // The alias is the logged-in user's id as text, for example 1024 becomes "1024". It is set
        // only when a login is stored, so guests get no alias.
        if(UserInfoManager.isLogin())
            JPushInterface.setAlias(this, UserInfoManager.getUserId()+"", new TagAliasCallback() {
                @Override
                public void gotResult(int code, String alias, Set<String> tags) {
                    if(code == 0){
                        Log.i("jpush","设置jpush setAlias别名成功" + UserInfoManager.getUserId());
                    }else{
                        Log.e("jpush","设置别名失败");
                    }
                }
            });

        // Exactly one tag is sent: the app's version code as text, so version code 25 gives the
        // tag "25".
        Set<String> tags = new HashSet<>();
        tags.add(String.valueOf(ApkUpdateUtil.getVersionCode(this)));
        JPushInterface.setTags(this, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                if(code == 0){
                    Log.i("jpush","设置Tag成功" + ApkUpdateUtil.getVersionCode(ChengXingApplication.this));
                }else {
                    Log.e("jpush","设置Tag失败");
                }
            }
        });
    }

    /**
     * Called on the main thread for each ReOpenChatRoomEvent. After an 800 ms delay it asks
     * EnterRoomHelper to enter the event's program, and starts CxChatRoomActivity only if that
     * succeeds. A failed entry does nothing.
     */
    public void onEventMainThread(final ReOpenChatRoomEvent event) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new EnterRoomHelper().enterRoom(event.getProgramId(), null, new EnterRoomCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(ChengXingApplication.this, CxChatRoomActivity.class);
                        // NEW_TASK is needed because the activity is started from the application
                        // context rather than from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed() {
                    }
                }, ChengXingApplication.this);
            }
        }, 800);
    }


    private static ChengXingApplication instance;

    public static ChengXingApplication getInstance() {
        return instance;
    }
}
