package tv.cylenor.chengxing.views.popview;

import android.view.View;

class GenderChoosePopview$2 implements View.OnClickListener {
    final GenderChoosePopview popView;

    GenderChoosePopview$2(GenderChoosePopview popView) {
        this.popView = popView;
    }

    /**
     * Reports 1 for man, then closes. With a null selector the tap does nothing and the popup
     * stays open.
     */
    @Override
    public void onClick(View view) {
        if (this.popView.selector != null) {
            this.popView.selector.select(1);
            this.popView.dismiss();
        }
    }
}
