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
        // In the layout editor nothing is inflated or injected, so the view fields stay null
        // there.
        if (isInEditMode()) {
            return;
        }
        // Injection must run before the attribute reads below, because they dereference titleText,
        // rightAction and backButton.
        ButterKnife.inject(this, (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_toptitle, this, true));

        // Attributes are read by position in TopActionBarView. The right action is hidden unless
        // index 2 is true; the back button shows unless index 3 is false.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TopActionBarView);

        // A missing title attribute becomes an empty title rather than null.
        String temp = ta.getString(0);
        titleText.setText(temp == null ? "" : temp);
        attrFlag = ta.getBoolean(1, false);

        if (!ta.getBoolean(2, false)) {
            rightAction.setVisibility(GONE);
        }
        if (!ta.getBoolean(3, true)) {
            backButton.setVisibility(GONE);
        }
        ta.recycle();

        // The listener is read at click time, so setting it after construction works. With no
        // listener set, a click does nothing.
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
