/*
 * RecyclerView that shows chat messages received from the EventBus, inserting each one above a
 * trailing placeholder row. A scroll listener keeps isAtBottom in step with whether anything lies
 * below, and that flag decides whether a new message scrolls the list or is shown to the hosting
 * IChatRoom as a banner. The hosting context must implement IChatRoom, since both banner calls
 * cast to it.
 */
package tv.cylenor.cxchatroom.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.activities.IChatRoom;
import tv.cylenor.cxchatroom.messages.events.UpdatePubChatEvent;
import tv.cylenor.cxchatroom.messages.messages.ChatMessage;
import tv.cylenor.cxchatroom.messages.messages.FillHolderMessage;
import tv.cylenor.cxchatroom.messages.messages.PlaceHolderMsg;

/**
 * Public chat list. Lines come through UpdatePubChatEvent and go above a bottom placeholder row.
 * At the bottom the list follows new lines; scrolled up, a new chat line shows in the bottom
 * banner instead, and reaching the bottom clears the banner. unRegister must be called when done.
 */
public class PubChatView extends RecyclerView {

    /**
     * Never empty: init adds the placeholder and every insert goes before it, so it remains the
     * last entry.
     */
    private final List<FillHolderMessage> messageList = new ArrayList<FillHolderMessage>();

    private boolean isAtBottom = true;

    private final ToScrollCallBack toScrollCallBack = new ToScrollCallBack() {
        @Override
        public void atBottom() {
            // Only the change from not-bottom to bottom clears the banner, so repeated scroll
            // events at the bottom call clearBottomMsg once.
            if (!isAtBottom) {
                isAtBottom = true;
                ((IChatRoom) getContext()).clearBottomMsg();
            }
        }

        @Override
        public void notBottom() {
            isAtBottom = false;
        }
    };

    public PubChatView(Context context) {
        super(context);
        init(context);
    }

    public PubChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PubChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        messageList.add(new PlaceHolderMsg());
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new PubChatAdapter());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Direction 1 asks about content below; false means the list cannot scroll further
                // down.
                if (canScrollVertically(1)) {
                    toScrollCallBack.notBottom();
                } else {
                    toScrollCallBack.atBottom();
                }
            }
        });
        // The bus holds a reference to this view until unRegister is called.
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(UpdatePubChatEvent event) {
        FillHolderMessage message = event.getMessage();
        // The placeholder stays the last row.
        messageList.add(messageList.size() - 1, message);
        // With [A, P] the new message M goes to index 1, giving [A, M, P], and size 3 minus 2
        // reports position 1.
        getAdapter().notifyItemInserted(messageList.size() - 2);
        if (isAtBottom) {
            scrollToPosition(messageList.size() - 1);
        } else if (message instanceof ChatMessage) {
            ChatMessage chatMessage = (ChatMessage) message;
            ((IChatRoom) getContext()).showBottomMsg(chatMessage.getNickName(), chatMessage.getContent());
        }
    }

    public void scrollToBottomAnyWay() {
        // Setting the flag first means the scroll's atBottom call sees no change, so
        // clearBottomMsg is not called from here.
        isAtBottom = true;
        scrollToPosition(messageList.size() - 1);
    }

    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }

    class PubChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return messageList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return messageList.get(position).getHolderType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Any view type other than these two gets the bottom placeholder holder.
            if (viewType == FillHolderMessage.SINGLE_TEXTVIEW) {
                return new SingleTextViewHolder(inflater.inflate(R.layout.chat_textview_item, parent, false));
            }
            if (viewType == FillHolderMessage.COMPLEX_VIEW) {
                return new GuizuWelComeHolder(inflater.inflate(R.layout.guizu_welcome_layout, parent, false));
            }
            return new ChatListBottomViewHolder(inflater.inflate(R.layout.chatlist_bottom_placeholder, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each message fills its own holder, so it must match the holder that its
            // getHolderType produced.
            messageList.get(position).fillHolder(holder);
        }
    }
}
