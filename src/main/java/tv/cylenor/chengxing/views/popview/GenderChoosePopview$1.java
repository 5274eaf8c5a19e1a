package tv.cylenor.chengxing.views.popview;

import android.view.MotionEvent;
import android.view.View;

class GenderChoosePopview$1 implements View.OnTouchListener {
    final GenderChoosePopview popView;

    GenderChoosePopview$1(GenderChoosePopview popView) {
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
