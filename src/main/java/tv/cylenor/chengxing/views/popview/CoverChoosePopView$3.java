package tv.cylenor.chengxing.views.popview;

import android.view.View;

class CoverChoosePopView$3 implements View.OnClickListener {
    final CoverChoosePopView popView;

    CoverChoosePopView$3(CoverChoosePopView popView) {
        this.popView = popView;
    }

    /**
     * Reports 1 for album, then closes. With a null selector the popup stays open.
     */
    @Override
    public void onClick(View view) {
        if (this.popView.selector != null) {
            this.popView.selector.select(1);
            this.popView.dismiss();
        }
    }
}
