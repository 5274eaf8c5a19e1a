package tv.cylenor.chengxing.views.popview;

import android.view.View;

class CoverChoosePopView$4 implements View.OnClickListener {
    final CoverChoosePopView popView;

    CoverChoosePopView$4(CoverChoosePopView popView) {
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
