/*
 * Writes a one-line chat notice into a SingleTextViewHolder: the actor's name, the fixed label
 * "解禁" tinted with opt_name_color_dark, then the target's name. getHolderType returns
 * SINGLE_TEXTVIEW, so the holder passed to fillHolder must be a SingleTextViewHolder for the cast
 * to succeed.
 */
package tv.cylenor.cxchatroom.messages.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.views.SingleTextViewHolder;

public class JieJinMessage implements FillHolderMessage {
    String nickName;
    String toNickName;
    Context mContext;

    public JieJinMessage(String nickName, String toNickName, Context context) {
        this.nickName = nickName;
        this.toNickName = toNickName;
        mContext = context;
    }

    @Override
    public void fillHolder(RecyclerView.ViewHolder holder) {
        SingleTextViewHolder singleTextViewHolder = (SingleTextViewHolder) holder;
        // Cleared first because the row may still show an earlier message and the following calls
        // append rather than replace.
        singleTextViewHolder.textView.setText("");

        int color;
        color = mContext.getResources().getColor(R.color.opt_name_color_dark);
        SpannableString forbiddenString = new SpannableString("解禁");
        // The span runs from 0 to the label's length, so only the label is tinted and the names
        // stay plain.
        forbiddenString.setSpan(new ForegroundColorSpan(color), 0, forbiddenString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        singleTextViewHolder.textView.append(nickName);
        singleTextViewHolder.textView.append(forbiddenString);
        singleTextViewHolder.textView.append(toNickName);
    }

    @Override
    public int getHolderType() {
        return FillHolderMessage.SINGLE_TEXTVIEW;
    }
}
