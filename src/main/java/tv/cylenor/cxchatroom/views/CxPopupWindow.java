/*
 * Wrap-content popup that takes focus and closes on outside touches. Its background is an empty
 * bitmap drawable, because the platform needs a non-null background for outside-touch dismissal.
 */
package tv.cylenor.cxchatroom.views;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CxPopupWindow extends PopupWindow {

    public CxPopupWindow(View view) {
        super(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        this.setBackgroundDrawable(new BitmapDrawable(view.getResources(), (Bitmap)null));
    }
}
