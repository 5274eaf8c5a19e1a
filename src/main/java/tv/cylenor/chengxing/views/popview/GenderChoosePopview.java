/*
 * Shows a full-screen popup for picking a gender and passes the choice to a PopItemSelector given
 * at construction. The constructor inflates the layout, binds its buttons, configures the
 * PopupWindow and gives each button a small listener that keeps a reference back to this object.
 * Man reports 1 and women reports 2, and each is followed by dismiss. Cancel only dismisses, so
 * the selector never receives a value for it.
 */
package tv.cylenor.chengxing.views.popview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import tv.cylenor.chengxing.R;

public class GenderChoosePopview {
    private Context context;
    private PopupWindow popupWindow;
    private View anchorView;


    PopItemSelector selector;
    Button manButton;
    Button womenButton;
    Button cancelButton;

    public GenderChoosePopview(Activity context, View anchorView,PopItemSelector selector) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popview = inflater.inflate(R.layout.pop_choose_gender, null);
        this.selector = selector;
        this.context = context;

        // Fills manButton, womenButton and cancelButton; it must come before the
        // setOnClickListener calls below, which would otherwise dereference null.
        ButterKnife.inject(this, popview);

        // MATCH_PARENT in both directions covers the screen, and the final true makes the window
        // focusable so the back key can reach it.
        popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setOutsideTouchable(true);

        // Setting any background drawable lets outside taps and the back key dismiss the popup on
        // older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Because this interceptor returns false, each touch is left to the popup's own dispatch.
        popupWindow.setTouchInterceptor(new PassThroughTouchListener(this));
        this.anchorView = anchorView;

        manButton.setOnClickListener(new ManClickListener(this));
        womenButton.setOnClickListener(new WomenClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }






    /**
     * Calling show while the popup is already visible does nothing; anchorView only supplies the
     * window token, and position 0,0 with NO_GRAVITY is the top-left corner.
     */
    public final void show() {
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }


    public final void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface PopItemSelector {
        void select(int position);
    }

    static class PassThroughTouchListener implements View.OnTouchListener {
        final GenderChoosePopview popView;

        PassThroughTouchListener(GenderChoosePopview popView) {
            this.popView = popView;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    }

    static class ManClickListener implements View.OnClickListener {
        final GenderChoosePopview popView;

        ManClickListener(GenderChoosePopview popView) {
            this.popView = popView;
        }

        @Override
        public void onClick(View view) {
            if (this.popView.selector != null) {
                this.popView.selector.select(1);
                this.popView.dismiss();
            }
        }
    }

    static class WomenClickListener implements View.OnClickListener {
        final GenderChoosePopview popView;

        WomenClickListener(GenderChoosePopview popView) {
            this.popView = popView;
        }

        @Override
        public void onClick(View view) {
            // With a null selector, the click neither reports a value nor dismisses the popup.
            if (this.popView.selector != null) {
                this.popView.selector.select(2);
                this.popView.dismiss();
            }
        }
    }

    static class CancelClickListener implements View.OnClickListener {
        final GenderChoosePopview popView;

        CancelClickListener(GenderChoosePopview popView) {
            this.popView = popView;
        }

        @Override
        public void onClick(View v) {
            this.popView.dismiss();
        }
    }
}
