/*
 * Draws a solid triangle that fills the view's bounds, with its base along the bottom edge and its
 * apex at the top centre. Every constructor sets the default colour, and each setter stores its
 * value and calls invalidate to request a redraw. onDraw reads only cursorColor and the view's
 * current width and height.
 */
package tv.cylenor.cxchatroom.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CursorView extends View {
    private int cursorColor;
    private float cursorHeight;
    private float cursorPosition;
    private float cursorWidth;

    public CursorView(Context context) {
        super(context);
        init();
    }

    public CursorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CursorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(21)
    public CursorView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    /**
     * Converts density-independent pixels to pixels with the display metrics; for example, 10 dp
     * at density 2.0 gives 20 px.
     */
    private float getDpToPx(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Shared by all constructors, so the colour is set whichever one the inflater calls.
     */
    private void init() {
        cursorColor = -52428;
    }

    /**
     * A new Paint and Path are built on each draw. For a 20 by 10 view, the points are (0,10),
     * (20,10) and (10,0), giving an upward-pointing triangle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(cursorColor);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        float maxWidth = getWidth();
        float maxHeight = getHeight();
        Path path = new Path();
        // A triangle does not cross itself, so the even-odd rule still fills its whole interior.
        path.setFillType(android.graphics.Path.FillType.EVEN_ODD);
        path.moveTo(0F, maxHeight);
        path.lineTo(maxWidth, maxHeight);
        path.lineTo(maxWidth / 2F, 0.0F);
        path.close();
        canvas.drawPath(path, paint);
    }

    public void setCursorColor(int color) {
        cursorColor = color;
        invalidate();
    }

    public void setCursorHeight(float value) {
        cursorHeight = value;
        invalidate();
    }

    public void setCursorPosition(float value) {
        cursorPosition = value;
        invalidate();
    }

    public void setCursorWidth(float value) {
        cursorWidth = value;
        invalidate();
    }
}
