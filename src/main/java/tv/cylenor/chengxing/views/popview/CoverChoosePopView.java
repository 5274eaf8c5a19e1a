package tv.cylenor.chengxing.views.popview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import tv.cylenor.chengxing.R;

/**
 * Full-screen popup offering capture, album or cancel. Picks are reported through selector.
 */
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

        // Binding must come before the listeners below are set, since the three buttons stay null
        // until injected.
        ButterKnife.inject(this, popview);

        // Full-screen and focusable, so the popup takes key events such as back.
        popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setOutsideTouchable(true);

        // A non-null background lets outside touches and back dismiss the popup on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchInterceptor(new CoverChoosePopView$1(this));
        this.anchorView = anchorView;

        captureButton.setOnClickListener(new CoverChoosePopView$2(this));
        albumButton.setOnClickListener(new CoverChoosePopView$3(this));
        cancelButton.setOnClickListener(new CoverChoosePopView$4(this));
    }



    /**
     * Does nothing while already showing. anchorView only supplies the window, so it must be
     * attached when this runs.
     */
    public final void show() {
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }


    /**
     * Does nothing when not showing, so it is safe to call repeatedly.
     */
    public final void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * position is 0 for capture and 1 for album. Cancel never calls this.
     */
    public interface PopItemSelector {
        void select(int position);
    }
}
