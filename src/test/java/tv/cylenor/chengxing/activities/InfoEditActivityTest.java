/*
 * Drives the profile-editing screen and the screens its rows start, using Robolectric against a
 * replacement server started and logged into before each test and stopped after it. Each test
 * opens the profile, waits until the server's answer has filled the nickname, then taps a row and
 * builds the screen that row started from the started intent. It acts on that screen and hands the
 * screen's result back to the profile through finishInto. Checks then read three places: the
 * profile's text views, the values cached in UserInfoManager, and the server side, either through
 * `me` or the server's stored state. Tests write into `me` before opening to seed what the profile
 * loads, and read it after a save to see what reached the server.
 */
package tv.cylenor.chengxing.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.imageio.ImageIO;

import cxserver.ReplacementServer;
import tv.cylenor.TestSupport;
import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.fragments.MyFragmentTest;
import tv.cylenor.chengxing.manager.UserInfoManager;

/** The profile screen and the screens it starts, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class InfoEditActivityTest {
    /**
     * Fresh per test: the server, the logged-in user's JSON record from MyFragmentTest.login, and
     * the profile screen once open() has run.
     */
    ReplacementServer server;
    JSONObject me;
    InfoEditActivity edit;

    @Before
    public void logIn() throws Exception {
        server = TestSupport.startServer();
        me = MyFragmentTest.login(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The profile loads asynchronously, so a non-empty nickname marks the moment its fields are
     * filled; every test calls this before touching `edit`.
     */
    private void open() throws Exception {
        edit = Robolectric.buildActivity(InfoEditActivity.class).setup().get();
        TestSupport.idleMainUntil(10000, () -> text(R.id.nickname).length() > 0);
    }

    private String text(int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    /** Taps a row of the profile and returns the screen it starts for a result. */
    private ShadowActivity.IntentForResult tap(int id) {
        edit.findViewById(id).performClick();
        return shadowOf(edit).getNextStartedActivityForResult();
    }

    /**
     * Reads the most recent popup window shown in the application, so it only finds the button
     * after the tap that opens the popup.
     */
    private View popupButton(int id) {
        return shadowOf(edit.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Waits for the started screen to finish and hands its result back to the profile. */
    private void finishInto(ShadowActivity.IntentForResult started, Activity screen) throws Exception {
        // The started screen finishes after its own server call, so the wait has to come before
        // its result code and intent are read.
        TestSupport.idleMainUntil(10000, screen::isFinishing);
        // Passing the original request intent lets the profile match the result to the request
        // code it used when starting the screen.
        shadowOf(edit).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void profileLoadsFromGetUserInfo() throws Exception {
        me.put("nickname", "橙汁");
        // Gender 1 is shown as 男; genderIsSentAndKeptLocally shows that 2 maps to 女.
        me.put("gender", 1);
        me.put("province", "广东");
        me.put("city", "深圳");
        me.put("introduce", "一二三四五六七八九十一二三");
        open();
        assertEquals("橙汁", text(R.id.nickname));
        assertEquals("男", text(R.id.gender));
        assertEquals("广东 深圳", text(R.id.location));
        // The 13-character intro is shown as its first 12 characters followed by "...".
        assertEquals("一二三四五六七八九十一二...", text(R.id.intro));
        assertEquals("深圳", UserInfoManager.getCity());
    }

    @Test
    public void croppedAvatarIsUploadedStoredAndServed() throws Exception {
        open();
        File picture = new File(edit.getCacheDir(), "picked.png");
        // A 400x300 PNG in the cache directory stands for the photo the album returns.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        edit.findViewById(R.id.avatarBox).performClick();
        popupButton(R.id.album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // The album's answer carries the file's Uri, and the profile then starts the crop screen
        // with that file's path.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(picture.getPath(), crop.intent.getStringExtra("image-path"));
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.crop_ok).performClick();
        finishInto(crop, cropper);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The upload starts only after the confirmation dialog's positive button is pressed.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The cached avatar switches to a .jpg address once the server has stored the upload.
        TestSupport.idleMainUntil(10000, () -> UserInfoManager.getAvatar().endsWith(".jpg"));
        // The avatar URL minus the server's base URL is the key the server uses in avatarFiles.
        String path = UserInfoManager.getAvatar().substring(server.url().length());
        byte[] stored = server.state.avatarFiles.get(path);
        BufferedImage jpeg = ImageIO.read(new ByteArrayInputStream(stored)); // the 300x300 crop
        assertEquals(300, jpeg.getWidth());
        assertEquals(300, jpeg.getHeight());
        // Fetching the avatar over HTTP checks that the server serves exactly the stored bytes
        // with a JPEG content type.
        URLConnection served = new URL(UserInfoManager.getAvatar()).openConnection();
        assertEquals("image/jpeg", served.getContentType());
        // The buffer is sized from Content-Length, and readFully fails if the body is shorter than
        // that.
        byte[] body = new byte[served.getContentLength()];
        new DataInputStream(served.getInputStream()).readFully(body);
        assertArrayEquals(stored, body);
    }

    @Test
    public void captureMakesTheFolderTheCameraWritesTo() throws Exception {
        open();
        // below target R the framework registers the output file with a media provider Robolectric lacks
        edit.getApplicationInfo().targetSdkVersion = 30;
        edit.findViewById(R.id.avatarBox).performClick();
        popupButton(R.id.capture).performClick();
        // The camera intent's EXTRA_OUTPUT names the file the camera should write; its parent
        // folder must already exist when the intent is sent.
        Uri output = shadowOf(edit).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(new File(output.getPath()).getParentFile().isDirectory());
    }

    @Test
    public void nicknameTakenIsRefusedWithTheServersMessageThenAFreeOneIsSaved() throws Exception {
        // Any seeded user's nickname counts as taken, so the first submit must be refused by the
        // server.
        String taken = server.state.users.values().iterator().next().getString("nickname");
        open();
        ShadowActivity.IntentForResult started = tap(R.id.nicknameBox);
        EditNicknameActivity screen = Robolectric.buildActivity(EditNicknameActivity.class, started.intent).setup().get();
        screen.nicknameEdit.setText(taken);
        screen.findViewById(R.id.submit).performClick();
        // The refusal shows the server's message as a toast, and the screen stays open for a
        // second try.
        TestSupport.idleMainUntil(10000, () -> "昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));

        screen.nicknameEdit.setText("橙星新人");
        screen.findViewById(R.id.submit).performClick();
        finishInto(started, screen);
        assertEquals("橙星新人", text(R.id.nickname));
        assertEquals("橙星新人", UserInfoManager.getNickname());
        // The new nickname has to appear on the profile, in the local cache and in the server's
        // record.
        assertEquals("橙星新人", me.getString("nickname"));
    }

    @Test
    public void genderIsSentAndKeptLocally() throws Exception {
        open();
        edit.findViewById(R.id.sexBox).performClick();
        popupButton(R.id.women).performClick();
        // The popup choice is sent to the server, and the label updates once the request is done.
        TestSupport.idleMainUntil(10000, () -> "女".equals(text(R.id.gender)));
        assertEquals(2, UserInfoManager.getGender());
        assertEquals(2, me.getIntValue("gender"));
    }

    @Test
    public void placeIsChosenProvinceThenCityAndSent() throws Exception {
        open();
        ShadowActivity.IntentForResult started = tap(R.id.locationBox);
        PlaceChooseActivity screen = Robolectric.buildActivity(PlaceChooseActivity.class, started.intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.place_list);
        assertEquals(34, list.getAdapter().getCount()); // every provincial-level division
        list.performItemClick(null, 2, 2); // 广东
        list.performItemClick(null, 1, 1); // 深圳
        finishInto(started, screen);
        assertEquals("广东 深圳", text(R.id.location));
        assertEquals("广东", me.getString("province"));
        assertEquals("深圳", me.getString("city"));
        assertEquals("深圳", UserInfoManager.getCity());
    }

    @Test
    public void introOverTheLimitIsRefusedAShortOneIsSent() throws Exception {
        open();
        ShadowActivity.IntentForResult started = tap(R.id.introBox);
        EditIntroActivity screen = Robolectric.buildActivity(EditIntroActivity.class, started.intent).setup().get();
        // A 150-character string of '长' is over the intro limit, so the screen refuses it locally
        // without sending anything.
        screen.introEdit.setText(new String(new char[150]).replace('\0', '长'));
        screen.findViewById(R.id.submit).performClick();
        assertEquals("简介不能超过规定字数", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the debounced submit takes taps again

        screen.introEdit.setText("我爱橙星直播，每天都来看看");
        screen.findViewById(R.id.submit).performClick();
        finishInto(started, screen);
        assertEquals("我爱橙星直播，每天都来看...", text(R.id.intro));
        assertEquals("我爱橙星直播，每天都来看看", me.getString("introduce"));
    }
}
