/*
 * Checks that a JPush custom-message broadcast of type "subscribe" about program 101 becomes a
 * system notification only when the current user's subscribe flag is 1. Each test starts the
 * server before it and stops it after it. push builds the broadcast intent with a JSON extra,
 * sends it through the application and returns the NotificationManager whose shadow the tests then
 * poll. The subscribed case follows the notification's content intent into EnterRoomActivity and
 * on to MainActivity, which receives programId 101. The unsubscribed case idles for about 1.5 s of
 * real time and expects no notification.
 */
package tv.cylenor.chengxing.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import cxserver.ReplacementServer;
import tv.cylenor.TestSupport;
import tv.cylenor.chengxing.ChengXingApplication;
import tv.cylenor.chengxing.MainActivity;
import tv.cylenor.chengxing.activities.EnterRoomActivity;
import tv.cylenor.chengxing.manager.UserInfoManager;

/** A push message about an anchor, as the JPush broadcast delivers it to the manifest's receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChengXingApplication.class)
public class JpushMReceiverTest {
    ReplacementServer server;
    Application app;

    @Before
    public void start() throws Exception {
        // Each test gets its own server, and stop() shuts it down again, so the audience of
        // program 101 checked below comes from this test alone.
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The extra is a JSON object with the given type, program id "101", a title, a description and
     * an empty avatar. The manager is returned right away, so callers idle the main looper before
     * they look for a notification.
     */
    NotificationManager push(String type) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\",\"archives_id\":\"101\","
                + "\"title\":\"小橙开播了\",\"describe\":\"快来小橙的歌房\",\"avatar\":\"\"}");
        app.sendBroadcast(intent);
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void subscribedUserGetsTheNotificationThatOpensTheRoom() throws Exception {
        // The flag is set before the broadcast so that the receiver reads 1 when it decides
        // whether to notify.
        UserInfoManager.setSubscribe(UserInfoManager.getUserId(), 1);
        NotificationManager manager = push("subscribe");
        // Waits until exactly one notification has been posted; the title and text checked next
        // come from the pushed JSON.
        TestSupport.idleMainUntil(10000, () -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("小橙开播了", shadowOf(notification).getContentTitle().toString());
        assertEquals("快来小橙的歌房", shadowOf(notification).getContentText().toString());
        assertTrue(server.state.audiences.get(101).isEmpty()); // the silent pre-check enters no one
        // The tap target is the intent saved in the notification's PendingIntent, and it must name
        // EnterRoomActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(EnterRoomActivity.class.getName(), tap.getComponent().getClassName());
        EnterRoomActivity enter = Robolectric.buildActivity(EnterRoomActivity.class, tap).setup().get();
        // Half a second of looper time lets EnterRoomActivity do its entry work and start
        // MainActivity before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(enter).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("programId", 0));
    }

    @Test
    public void unsubscribedUserGetsNone() throws Exception {
        UserInfoManager.setSubscribe(UserInfoManager.getUserId(), 0);
        NotificationManager manager = push("subscribe");
        // The deadline uses the wall clock, so the looper keeps idling for at least 1.5 s of real
        // time before the empty check; the 5 s argument only bounds the wait.
        long until = System.currentTimeMillis() + 1500;
        TestSupport.idleMainUntil(5000, () -> System.currentTimeMillis() > until);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
