/*
 * Walks the app the way a launch would: the launcher activity named by the manifest's launch
 * intent, its guide button, MainActivity, and then each of the three tabs in order, letting real
 * time pass between steps so that server answers and pictures arrive. For each screen, show()
 * prints the visible texts, walking the view tree depth first, and draws the decor view into a
 * bitmap saved as a PNG under target. An alert dialog showing after start has its title and
 * message printed and is dismissed before the tabs are visited. Native graphics mode and the fixed
 * 360x640dp hdpi qualifiers give each drawing real pixels and a fixed size.
 */
package tv.cylenor.chengxing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cxserver.ReplacementServer;
import tv.cylenor.TestSupport;

/**
 * The start command (README "Start"), not a test: starts the replacement server, then the app as
 * Android would (Application, the launcher activity, MainActivity and its three tabs), printing
 * each screen's visible texts and writing target/start-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi", shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class StartApp {

    @Test
    public void start() throws Exception {
        ReplacementServer server = TestSupport.startServer();
        System.out.println("replacement server at " + server.url());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the launch intent rather than being written in, so
        // whatever the manifest marks as launcher is the one started.
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(welcome, "welcome");
        welcome.findViewById(R.id.on_button).performClick();
        // The guide's button starts MainActivity with an intent, and that same intent, extras
        // included, builds it here.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle(3000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
            dialog.dismiss();
        }
        for (int tab = 0; tab < 3; tab++) {
            // Clicking the tab indicator switches tabs; with RealTabHost the shown content really
            // changes, so each picture shows a different tab.
            main.tabHost.getTabWidget().getChildTabViewAt(tab).performClick();
            settle(1000);
            show(main, main.tabHost.getCurrentTabTag());
        }
        server.stop();
    }

    /** Lets the server's answers and the pictures arrive. */
    private static void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        // Runs for the full time whatever has arrived; each round moves the fake clock 10 ms and
        // also sleeps 10 ms of real time so that network threads can deliver their answers.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Prints the screen's visible texts and writes its picture. */
    private static void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " (target/start-" + name + ".png)");
        printTexts(decor);
        // createBitmap throws on a zero width or height, so the decor must already be laid out,
        // which setup and the settle time before it see to.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // getGlobalVisibleRect is false for a TextView clipped entirely off screen, so only text
        // with some area on screen is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
