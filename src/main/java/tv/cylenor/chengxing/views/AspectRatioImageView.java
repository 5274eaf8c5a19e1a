/*
 * Measures like an ImageView, then, while the ratio is enabled, replaces the height with the
 * measured width times aspectRatio. Both setters request a new layout, so a change shows at the
 * next measure.
 */
package tv.cylenor.chengxing.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height follows its width: height = width * aspectRatio while the ratio is
 * enabled (the follow tab's hint image uses 0.54).
 */
public class AspectRatioImageView extends ImageView {

    /**
     * With the default of 1, an enabled view is square.
     */
    private float aspectRatio = 1f;
    private boolean aspectRatioEnabled;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
        this.aspectRatioEnabled = aspectRatioEnabled;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatioEnabled) {
            int width = getMeasuredWidth();
            // The height spec is ignored here: a width of 1000 at 0.54 gives a height of 540.
            setMeasuredDimension(width, Math.round(width * aspectRatio));
        }
    }
}
