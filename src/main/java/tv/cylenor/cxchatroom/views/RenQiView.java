/*
 * A horizontal-or-vertical LinearLayout that inflates renqi_layout into itself and holds on to its
 * renqi_text TextView. Callers then set the text and show or hide the whole view.
 */
package tv.cylenor.cxchatroom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.cylenor.cxchatroom.R;

public class RenQiView extends LinearLayout {

    private Context mmContext;
    private TextView renqi_text;

    public RenQiView(Context context) {
        super(context);
        init(context);
    }

    public RenQiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RenQiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mmContext = context;
        // With attachToRoot true, the layout's views become children of this view and contentView
        // is this view, so the lookup below searches those children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.renqi_layout, this, true);
        renqi_text = (TextView) contentView.findViewById(R.id.renqi_text);
    }

    /**
     * renqi_text is set in init, which every constructor runs, so it can be called at any time
     * after construction.
     */
    public void setRenqiText(String text){
        renqi_text.setText(text);
    }

    public void setVisible(){
        setVisibility(VISIBLE);
    }
    /**
     * GONE, unlike INVISIBLE, also frees the view's space in the parent layout.
     */
    public void setGone(){
        setVisibility(GONE);
    }
}
