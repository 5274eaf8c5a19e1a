package tv.cylenor.chengxing.views.popview;

import android.view.View;

class GenderChoosePopview$3 implements View.OnClickListener {
    final GenderChoosePopview popView;

    GenderChoosePopview$3(GenderChoosePopview popView) {
        this.popView = popView;
    }

    /**
     * Reports 2 for women, then closes. With a null selector the popup stays open.
     */
    @Override
    public void onClick(View view) {
        if (this.popView.selector != null) {
            this.popView.selector.select(2);
            this.popView.dismiss();
        }
    }
}
