/*
 * Renders one public or private chat line into a single-TextView holder. fillHolder appends an
 * optional level icon, the clickable sender name, then "对" and a clickable target name when there
 * is a target, a full-width colon, and the text with smiley codes turned into spans. The resource
 * map supplies level icons, and the Context loads drawables and hosts the user popup.
 */
package tv.cylenor.cxchatroom.messages.messages;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;

import tv.cylenor.cxchatroom.messages.parser.messageJson.ChatCommonJson;
import tv.cylenor.cxchatroom.status.ChatRoomInfo;
import tv.cylenor.cxchatroom.utils.EnterUserPop;
import tv.cylenor.cxchatroom.utils.LevelUtil;
import tv.cylenor.cxchatroom.utils.NickNameSpan;
import tv.cylenor.cxchatroom.utils.SmileyParser;
import tv.cylenor.cxchatroom.views.SingleTextViewHolder;
import tv.cylenor.cxresources.ResourceMap;

/**
 * Chat line: [level icon]sender[对target]：text with smileys. Both names open the user popup.
 */
public class ChatMessage implements FillHolderMessage {

    private ChatCommonJson.ContextEntity chat;
    private ResourceMap emotionMap;
    private Context context;

    public ChatMessage(ChatCommonJson chatCommonJson, ResourceMap emotionMap, Context context) {
        this.chat = chatCommonJson.getContext();
        this.emotionMap = emotionMap;
        this.context = context;
    }

    public String getNickName() {
        return chat.getFrom().getNickname();
    }

    public String getContent() {
        return chat.getMessage();
    }

    /**
     * Scales the level drawable to 16dp high and keeps its aspect ratio; for example, a 40x20
     * drawable on a density-2 screen gives iconSize 32 px and bounds 64x32.
     */
    private SpannableString getLevelSpan(int userLevel) {
        // The ImageSpan covers all of this placeholder text, so only the icon is drawn.
        SpannableString levelIcon = new SpannableString("levelIcon");
        Drawable levelDrawable = context.getResources().getDrawable(emotionMap.getUserLevelIconRes(userLevel));
        float factor = (float) levelDrawable.getIntrinsicWidth() / (float) levelDrawable.getIntrinsicHeight();
        float iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        levelDrawable.setBounds(0, 0, (int) (factor * iconSize), (int) iconSize);
        levelIcon.setSpan(new ImageSpan(levelDrawable), 0, levelIcon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return levelIcon;
    }

    private SpannableString getNickNameSpan(String nickName, final int uid) {
        SpannableString nickNameSpan = new SpannableString(nickName);
        // uid is final and captured, so each name opens the popup for its own user; the program id
        // is read at the moment of the tap.
        nickNameSpan.setSpan(new NickNameSpan(context) {
            @Override
            public void onClick(View view) {
                new EnterUserPop().enterUserPop(context, uid, ChatRoomInfo.getProgramId());
            }
        }, 0, nickNameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return nickNameSpan;
    }

    @Override
    public int getHolderType() {
        return FillHolderMessage.SINGLE_TEXTVIEW;
    }

    @Override
    public void fillHolder(RecyclerView.ViewHolder holder) {
        SingleTextViewHolder textHolder = (SingleTextViewHolder) holder;
        // Holders are reused, so the previous line's text is cleared before anything is appended.
        textHolder.textView.setText("");
        // Without a movement method, the nickname spans receive no taps.
        textHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Senders without a user level (visitors) get no icon.
        int level = LevelUtil.getUserLevel(chat.getFrom());
        if (level > 0) {
            textHolder.textView.append(getLevelSpan(level));
        }
        textHolder.textView.append(getNickNameSpan(chat.getFrom().getNickname(), chat.getFrom().getUserId()));
        // toUserId 0 means there is no target, so only the sender and the colon come before the
        // text.
        if (chat.getToUserId() != 0) {
            textHolder.textView.append("对");
            textHolder.textView.append(getNickNameSpan(chat.getToNickname(), chat.getToUserId()));
        }
        textHolder.textView.append("：");
        textHolder.textView.append(SmileyParser.getInstance().addSmileySpans(chat.getMessage()));
    }
}
