/*
 * Wraps a given view as a RecyclerView view holder, adding no fields or behaviour of its own.
 */
package tv.cylenor.cxchatroom.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChatListBottomViewHolder extends RecyclerView.ViewHolder {

    public ChatListBottomViewHolder(View itemView) {
        super(itemView);
    }
}
