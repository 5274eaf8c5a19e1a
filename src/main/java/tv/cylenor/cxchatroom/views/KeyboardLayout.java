/*
 * Detects soft keyboard changes inside onMeasure by comparing the height the parent now proposes
 * with the height the view currently has. A shrink is only logged. A large enough growth calls the
 * registered KeyBoardHideListener. Measurement itself is always passed to RelativeLayout
 * unchanged.
 */
package tv.cylenor.cxchatroom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

public class KeyboardLayout extends RelativeLayout {
    private final String TAG = "KeyboardLayout";
    private KeyBoardHideListener keyBoardHideListener;


    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
        int actualHeight = getHeight();
        // getHeight() is 0 before the first layout, so the first measure pass never reports
        // anything; equal heights are skipped too.
        if (actualHeight != 0 && proposedHeight != actualHeight) {
            if (actualHeight > proposedHeight) {
                Log.i(TAG, "keyboard shown");
            }
            // growing by more than 100px means the soft keyboard was closed
            if (proposedHeight - actualHeight > 100) {
                Log.i(TAG, "keyboard hide");
                keyBoardHideListener.onKeyboardHide();
            }
            // Both branches run the normal RelativeLayout measurement, so detection never changes
            // the resulting size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setKeyBoardHideListener(KeyBoardHideListener keyBoardHideListener) {
        this.keyBoardHideListener = keyBoardHideListener;
    }
}
