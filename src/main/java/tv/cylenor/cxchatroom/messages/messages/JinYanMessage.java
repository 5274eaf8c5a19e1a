/*
 * Writes a one-line chat notice into a SingleTextViewHolder as actor name, the fixed label "禁言"
 * tinted with opt_name_color_dark, and target name. Since getHolderType returns SINGLE_TEXTVIEW,
 * fillHolder casts the holder without checking it.
 */
package tv.cylenor.cxchatroom.messages.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.views.SingleTextViewHolder;

public class JinYanMessage implements FillHolderMessage {
    String nickName;
    String toNickName;
    Context mContext;

    public JinYanMessage(String nickName, String toNickName, Context context) {
        this.nickName = nickName;
        this.toNickName = toNickName;
        mContext = context;
    }

    @Override
    public void fillHolder(RecyclerView.ViewHolder holder) {
        SingleTextViewHolder singleTextViewHolder = (SingleTextViewHolder) holder;
        // Emptied before the appends below, which would otherwise add to whatever text the view
        // showed last.
        singleTextViewHolder.textView.setText("");

        int color;
        color = mContext.getResources().getColor(R.color.opt_name_color_dark);
        SpannableString forbiddenString = new SpannableString("禁言");
        // The color covers indices 0 to the label's length, so it applies to the label alone.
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
