/*
 * Shows a full-screen popup offering capture, album or cancel, and reports the picked option to a
 * PopItemSelector supplied by the caller. The constructor inflates the layout, binds the buttons
 * through ButterKnife, builds the PopupWindow and gives each button its own listener object. Each
 * listener keeps a back reference to this instance so it can reach the selector and call dismiss.
 * Capture reports 0 and album reports 1, and both then close the popup; cancel closes it without
 * reporting.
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

public class CoverChoosePopView {
    private Context context;
    private PopupWindow popupWindow;
    private View anchorView;
    PopItemSelector selector;
    Button captureButton;
    Button albumButton;
    Button cancelButton;



    public CoverChoosePopView(Activity context, View anchorView, PopItemSelector selector) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popview = inflater.inflate(R.layout.pop_cover_choose, null);
        this.selector = selector;
        this.context = context;

        // Must run before the listeners below are attached: until it fills captureButton,
        // albumButton and cancelButton they are null, and setOnClickListener would throw.
        ButterKnife.inject(this, popview);

        // Fills the screen and is focusable, so it receives key events such as back while showing.
        popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setOutsideTouchable(true);

        // A non-null background lets outside touches and the back key close the window on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The interceptor returns false, so every touch goes on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new PassThroughTouchListener(this));
        this.anchorView = anchorView;

        captureButton.setOnClickListener(new CaptureClickListener(this));
        albumButton.setOnClickListener(new AlbumClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }



    /**
     * Guarded so a second call while visible does nothing; anchorView only supplies the window,
     * and NO_GRAVITY with offsets 0,0 places the full-screen content at the top-left.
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
        final CoverChoosePopView popView;

        PassThroughTouchListener(CoverChoosePopView popView) {
            this.popView = popView;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    }

    static class CaptureClickListener implements View.OnClickListener {
        final CoverChoosePopView popView;

        CaptureClickListener(CoverChoosePopView popView) {
            this.popView = popView;
        }

        @Override
        public void onClick(View view) {
            // When no selector was given, both reporting and closing are skipped.
            if (this.popView.selector != null) {
                this.popView.selector.select(0);
                this.popView.dismiss();
            }
        }
    }

    static class AlbumClickListener implements View.OnClickListener {
        final CoverChoosePopView popView;

        AlbumClickListener(CoverChoosePopView popView) {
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

    static class CancelClickListener implements View.OnClickListener {
        final CoverChoosePopView popView;

        CancelClickListener(CoverChoosePopView popView) {
            this.popView = popView;
        }

        @Override
        public void onClick(View v) {
            this.popView.dismiss();
        }
    }
}
