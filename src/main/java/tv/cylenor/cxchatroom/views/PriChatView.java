/*
 * A vertically scrolling RecyclerView that prepares itself the same way whichever constructor is
 * used. Each constructor calls init, which keeps the context, installs a LinearLayoutManager and
 * attaches a new PriChatAdapter.
 */
package tv.cylenor.cxchatroom.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PriChatView extends RecyclerView {

    private PriChatAdapter adapter;
    private Context mContext;
    public PriChatView(Context context) {
        super(context);
        init(context);
    }

    public PriChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PriChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // False tells RecyclerView that changes to its items may change its own size, so it
        // measures itself again instead of keeping fixed bounds.
        setHasFixedSize(false);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new PriChatAdapter();
        setAdapter(adapter);
    }


}
