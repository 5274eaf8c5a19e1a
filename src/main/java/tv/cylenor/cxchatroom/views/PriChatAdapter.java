/*
 * Adapter for the private chat list, fed only through EventBus. The constructor registers it on
 * the default bus, and each UpdatePriChatEvent appends its message to the end. The row layout
 * comes from the message's holder type, and filling the row is left to the message itself.
 * unRegister has to be called when the adapter is done; otherwise the bus keeps a reference to it.
 */
package tv.cylenor.cxchatroom.views;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.messages.events.UpdatePriChatEvent;
import tv.cylenor.cxchatroom.messages.messages.FillHolderMessage;

public class PriChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<FillHolderMessage> messageList = new ArrayList<FillHolderMessage>();

    public PriChatAdapter() {
        EventBus.getDefault().register(this);
    }

    private void addMsg(FillHolderMessage message) {
        messageList.add(message);
        // Only the new last position is reported, so existing rows are not rebound; with three
        // messages already present, the new one is inserted at index 3.
        notifyItemInserted(messageList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from each message, which ties the holder created below to
        // the message that will fill it.
        return messageList.get(position).getHolderType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // view type 1 is a plain text message, 2 a royal welcome, anything else the bottom row
        if (viewType == FillHolderMessage.SINGLE_TEXTVIEW) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_textview_item, parent, false);
            viewHolder = new SingleTextViewHolder(v);
        } else if (viewType == FillHolderMessage.COMPLEX_VIEW) {
            viewHolder = new GuizuWelComeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.guizu_welcome_layout, parent, false));
        } else {
            viewHolder = new ChatListBottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chatlist_bottom_placeholder, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FillHolderMessage fillHolderMessage = messageList.get(position);
        // Each message fills its own holder, so it must expect the holder type that its
        // getHolderType value selects.
        fillHolderMessage.fillHolder(holder);

    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, which is where the list
     * change and its RecyclerView notification have to happen.
     */
    public void onEventMainThread(UpdatePriChatEvent updatePriChatEvent) {
        addMsg(updatePriChatEvent.getMessage());
    }


    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }
}
