/*
 * Builds one chat line announcing a gift: the sender nickname, the text 送, the receiver nickname,
 * a prebuilt gift image span and a red ×count. The adapter uses getHolderType to pick a
 * SingleTextViewHolder and then calls fillHolder, which clears the TextView and appends the spans
 * in that order. Each nickname span opens a user popup for its UID in the current program when
 * tapped.
 */
package tv.cylenor.cxchatroom.messages.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.status.ChatRoomInfo;
import tv.cylenor.cxchatroom.utils.EnterUserPop;
import tv.cylenor.cxchatroom.utils.NickNameSpan;
import tv.cylenor.cxchatroom.views.SingleTextViewHolder;

/**
 * 送礼文字的Message
 */
public class GiftMsg implements FillHolderMessage{

    /**
     * Set by fillHolder to the last holder it filled. RecyclerView reuses holders, so this can
     * later point at a row bound to another message.
     */
    private SingleTextViewHolder mHolder;

    String fromNickName;//送礼的用户昵称
    String toNickName;//收礼人的用户昵称
    String giftName;
    String giftUrl;
    int giftCount;
    int fromUid;// 送礼人ID
    int toUid;// 收礼人ID
    int fromLevel;// 送礼人用户等级
    int toLevel;// 收礼人用户等级

    /**
     * Built by the caller and appended unchanged right after the receiver nickname.
     */
    SpannableString giftPicSpan;
    /**
     * Needed at fill time to resolve the count color, and again later, on a tap, to open the user
     * popup.
     */
    Context context;

    /**
     * Only stores references; no span is built until fillHolder runs.
     */
    public GiftMsg(int fromUid, String fromNickName, int toUid, String toNickName, int fromLevel, int toLevel, String giftName, String giftUrl, int giftCount,Context context, SpannableString giftPicSpan) {
        this.context = context;
        this.fromUid = fromUid;
        this.fromNickName = fromNickName;
        this.toUid = toUid;
        this.toNickName = toNickName;
        this.giftName = giftName;
        this.giftUrl = giftUrl;
        this.giftCount = giftCount;
        this.giftPicSpan = giftPicSpan;
    }

    private SpannableString getGiftCountSpan(){
        // A giftCount of 3 gives the text ×3; zero or negative counts are shown as they are, for
        // example ×0.
        String giftCountAppend = "×"+giftCount;
        SpannableString giftCountSpan = new SpannableString(giftCountAppend);
        // The color span runs from 0 to the full length, so the × sign is red as well as the
        // digits.
        giftCountSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.chat_gift_count_red)),0, giftCountSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        return giftCountSpan;
    }

    /**
     * Makes the whole nickname tappable. nickName and uid are captured as finals, so each span
     * remembers its own user.
     */
    private SpannableString getNickNameSpan(final String nickName,final int uid){
        SpannableString nickNameSpan = new SpannableString(nickName);
        NickNameSpan span = new NickNameSpan(context) {
            @Override
            public void onClick(View view) {
                Log.i("test","点击了 "+nickName);
                // The program ID is read when the tap happens, not when the message is built, so
                // it reflects whatever ChatRoomInfo holds at that moment.
                new EnterUserPop().enterUserPop(context, uid, ChatRoomInfo.getProgramId());
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from joining the clickable span.
        nickNameSpan.setSpan(span, 0, nickNameSpan.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return nickNameSpan;
    }

    /**
     * 此处使用的是SINGLE_TEXTVIEW
     * @return
     */
    @Override
    public int getHolderType() {
        return FillHolderMessage.SINGLE_TEXTVIEW;
    }

    /**
     * 为此类型设置需要显示的信息
     * 用 mHolder.textView 显示送礼人、收礼人、礼物图片和个数
     * @param holder
     */
    @Override
    public void fillHolder(RecyclerView.ViewHolder holder) {
        // Throws ClassCastException if the adapter passes another holder type, so SINGLE_TEXTVIEW
        // must map to SingleTextViewHolder.
        mHolder = (SingleTextViewHolder)holder;
        // Recycled holders still show an earlier message, so without this clear the appends below
        // would add to old text.
        mHolder.textView.setText("");
        // Without LinkMovementMethod the TextView does not route taps to the clickable nickname
        // spans.
        mHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The append order yields, for example, nickA送nickB[gift image]×3.
        mHolder.textView.append(getNickNameSpan(fromNickName,fromUid));
        mHolder.textView.append("送");
        mHolder.textView.append(getNickNameSpan(toNickName,toUid));
        mHolder.textView.append(giftPicSpan);
        mHolder.textView.append(getGiftCountSpan());

    }

}
