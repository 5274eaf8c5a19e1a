/*
 * Writes a plain, unstyled notice into a SingleTextViewHolder about one user losing manager
 * status, naming the target first and the actor second.
 */
package tv.cylenor.cxchatroom.messages.messages;

import android.support.v7.widget.RecyclerView;

import tv.cylenor.cxchatroom.views.SingleTextViewHolder;

public class RmManagerMessage implements FillHolderMessage{
    String nickName;
    String toNickName;

    public RmManagerMessage(String nickName, String toNickName) {
        this.nickName = nickName;
        this.toNickName = toNickName;
    }
    
    @Override
    public void fillHolder(RecyclerView.ViewHolder holder) {
        SingleTextViewHolder mholder = (SingleTextViewHolder) holder;
        mholder.textView.setText("");
        // The whole line is one string with no spans, ordered as target name, "被", actor name,
        // "取消管理员".
        mholder.textView.setText(toNickName + "被" + nickName + "取消管理员");
    }

    @Override
    public int getHolderType() {
        return FillHolderMessage.SINGLE_TEXTVIEW;
    }
}
