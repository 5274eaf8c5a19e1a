/*
 * Writes a one-line chat notice into a SingleTextViewHolder in the order actor name, "将", target
 * name, then the fixed label "踢出房间" tinted with opt_name_color_dark. Unlike the other highlighted
 * notices, the tinted label comes last.
 */
package tv.cylenor.cxchatroom.messages.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.views.SingleTextViewHolder;

public class KickMessage implements FillHolderMessage {

    String nickName;
    String toNickName;
    Context context;

    public KickMessage(String nickName, String toNickName, Context context) {
        this.context = context;
        this.nickName = nickName;
        this.toNickName = toNickName;
    }

    @Override
    public void fillHolder(RecyclerView.ViewHolder holder) {
        SingleTextViewHolder singleTextViewHolder = (SingleTextViewHolder) holder;
        // Reset needed because each append below adds to the view's current text.
        singleTextViewHolder.textView.setText("");

        SpannableString kickOutString = new SpannableString("踢出房间");
        int color = context.getResources().getColor(R.color.opt_name_color_dark);
        // Only the label gets the color span, since it spans 0 to its own length.
        kickOutString.setSpan(new ForegroundColorSpan(color), 0, kickOutString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        singleTextViewHolder.textView.append(nickName);
        // The plain connector sits between the names, and the tinted label is appended after the
        // target.
        singleTextViewHolder.textView.append("将");
        singleTextViewHolder.textView.append(toNickName);
        singleTextViewHolder.textView.append(kickOutString);
    }

    @Override
    public int getHolderType() {
        return FillHolderMessage.SINGLE_TEXTVIEW;
    }
}
