package tv.cylenor.chengxing.views.popview;

import android.view.View;

class GenderChoosePopview$4 implements View.OnClickListener {
    final GenderChoosePopview popView;

    GenderChoosePopview$4(GenderChoosePopview popView) {
        this.popView = popView;
    }

    /**
     * Cancel closes the popup without notifying the selector.
     */
    @Override
    public void onClick(View v) {
        this.popView.dismiss();
    }
}
