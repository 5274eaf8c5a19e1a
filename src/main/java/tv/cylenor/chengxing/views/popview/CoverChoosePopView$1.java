package tv.cylenor.chengxing.views.popview;

import android.view.MotionEvent;
import android.view.View;

class CoverChoosePopView$1 implements View.OnTouchListener {
    final CoverChoosePopView popView;

    CoverChoosePopView$1(CoverChoosePopView popView) {
        this.popView = popView;
    }

    /**
     * Returning false leaves every touch to the popup's normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
