package tv.cylenor.chengxing.views.popview;

import android.view.View;

class CoverChoosePopView$2 implements View.OnClickListener {
    final CoverChoosePopView popView;

    CoverChoosePopView$2(CoverChoosePopView popView) {
        this.popView = popView;
    }

    /**
     * Reports 0 for capture, then closes. With a null selector the tap does nothing and the popup
     * stays open.
     */
    @Override
    public void onClick(View view) {
        if (this.popView.selector != null) {
            this.popView.selector.select(0);
            this.popView.dismiss();
        }
    }
}
