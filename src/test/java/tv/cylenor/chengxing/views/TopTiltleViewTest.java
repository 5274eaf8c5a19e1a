/*
 * Inflates the about screen's layout inside a plain Activity and checks the TopTiltleView found
 * under R.id.action_bar. It expects the about title in the title view and a rightAction that is
 * GONE, and it expects a click on the back view to reach the listener installed through
 * setmListener.
 */
package tv.cylenor.chengxing.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.cylenor.chengxing.R;

@RunWith(RobolectricTestRunner.class)
public class TopTiltleViewTest {

    @Test
    public void titleBarShowsTitleHidesRightActionAndReportsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View about = LayoutInflater.from(activity).inflate(R.layout.activity_about, null);
        TopTiltleView bar = (TopTiltleView) about.findViewById(R.id.action_bar);

        // the injector binds R.id.title, R.id.back and R.id.rightAction
        assertEquals("关于我们", ((TextView) bar.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, bar.findViewById(R.id.rightAction).getVisibility());
        // A one-element array lets the anonymous listener record the call, because it can only
        // capture effectively final locals.
        final boolean[] back = {false};
        bar.setmListener(new TopTiltleView.ActionbarViewListener() {
            @Override
            public void onBackClick() {
                back[0] = true;
            }
        });
        assertTrue(bar.findViewById(R.id.back).performClick());
        assertTrue(back[0]);
    }
}
