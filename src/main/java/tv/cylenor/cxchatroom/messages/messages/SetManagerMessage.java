/*
 * Writes a plain notice into a SingleTextViewHolder about one user being made a manager, naming
 * the target first and the actor second.
 */
package tv.cylenor.cxchatroom.messages.messages;

import android.support.v7.widget.RecyclerView;

import tv.cylenor.cxchatroom.views.SingleTextViewHolder;

public class SetManagerMessage implements FillHolderMessage {
    String nickName;
    String toNickName;

    public SetManagerMessage(String nickName, String toNickName) {
        this.nickName = nickName;
        this.toNickName = toNickName;
    }

    @Override
    public void fillHolder(RecyclerView.ViewHolder holder) {
        SingleTextViewHolder singleTextViewHolder = (SingleTextViewHolder) holder;
        singleTextViewHolder.textView.setText("");
        // This single setText replaces the whole text with target name, "被", actor name, "设为管理员",
        // with no styling.
        singleTextViewHolder.textView.setText(toNickName + "被" + nickName + "设为管理员");
    }

    @Override
    public int getHolderType() {
        return FillHolderMessage.SINGLE_TEXTVIEW;
    }
}
