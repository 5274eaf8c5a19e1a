/*
 * A reusable top bar that inflates view_toptitle into itself and injects its back button, title
 * text and right action image through ButterKnife. The constructor reads the TopActionBarView XML
 * attributes to set the initial title and which buttons are visible. A back click is forwarded to
 * an optional ActionbarViewListener. Later calls can change the title and the right action's
 * visibility.
 */
package tv.cylenor.chengxing.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.cylenor.chengxing.R;

public class TopTiltleView extends RelativeLayout {

    ImageView backButton;
    TextView titleText;
    ImageView rightAction;

    private boolean attrFlag;


    public TopTiltleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview the constructor returns before inflating, so no child views
        // are created and the injected fields stay null.
        if (isInEditMode()) {
            return;
        }
        // Inflating with attachToRoot true returns this view, so injection searches the bar's own
        // children. This must run before the attributes are read, because the lines below
        // dereference the injected fields.
        ButterKnife.inject(this, (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_toptitle, this, true));

        // The right action is hidden unless barShowRight is true; the back button shows unless
        // barShowBack is false.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TopActionBarView);

        String title = ta.getString(R.styleable.TopActionBarView_barTitle);
        // A missing barTitle attribute becomes an empty string instead of null.
        titleText.setText(title == null ? "" : title);
        attrFlag = ta.getBoolean(R.styleable.TopActionBarView_barFlag, false);

        if (!ta.getBoolean(R.styleable.TopActionBarView_barShowRight, false)) {
            rightAction.setVisibility(GONE);
        }
        if (!ta.getBoolean(R.styleable.TopActionBarView_barShowBack, true)) {
            backButton.setVisibility(GONE);
        }
        ta.recycle();

        // The listener is read at click time, so setmListener can be called before or after
        // construction. With no listener set, a back click does nothing.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick();
                }
            }
        });
        rightAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }



    private ActionbarViewListener listener;

    public ActionbarViewListener getmListener() {
        return listener;
    }

    public void setRightActionVisible(boolean visible) {
        rightAction.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Unlike the constructor, this passes the title straight through with no null-to-empty
     * mapping.
     */
    public void setText(String title) {
        titleText.setText(title);
    }

    public void setmListener(ActionbarViewListener listener) {
        this.listener = listener;
    }

    public static interface ActionbarViewListener {
        void onBackClick();
    }
}
