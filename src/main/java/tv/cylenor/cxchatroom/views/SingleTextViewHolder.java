/*
 * RecyclerView holder for a plain text chat message; it looks up the chat_content text view once
 * and exposes it for binding.
 */
package tv.cylenor.cxchatroom.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tv.cylenor.cxchatroom.R;

/**
 * 普通文本消息的cell
 */

public class SingleTextViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public SingleTextViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.chat_content);
    }
}
