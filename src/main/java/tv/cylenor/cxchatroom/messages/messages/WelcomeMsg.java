/*
 * Builds a welcome line in a SingleTextViewHolder: "欢迎", an optional level icon, a clickable
 * nickname, then "进入直播间". The icon is drawn from the drawable that ResourceMap picks for userLevel
 * and scaled to a 16dp height. Tapping the nickname opens EnterUserPop for the stored uid and the
 * current ChatRoomInfo program id.
 */
package tv.cylenor.cxchatroom.messages.messages;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import tv.cylenor.cxchatroom.status.ChatRoomInfo;
import tv.cylenor.cxchatroom.utils.EnterUserPop;
import tv.cylenor.cxchatroom.utils.NickNameSpan;
import tv.cylenor.cxchatroom.views.SingleTextViewHolder;
import tv.cylenor.cxresources.ResourceMap;

public class WelcomeMsg implements FillHolderMessage {
    String nickName;
    Context mContext;
    int uid;
    ResourceMap resourceMap=new ResourceMap();

    public WelcomeMsg(String nickName, int userLevel, int uid ,  Context context)
    {
        this.nickName=nickName;
        this.uid=uid;
        mContext=context;
        this.userLevel = userLevel;
    }

    /**
     * The span's text is only a carrier for the ImageSpan; if the drawable is null, no span is set
     * and the literal text "levelIcon" shows instead.
     */
    private SpannableString getLevelSpan(int userLevel) {

        SpannableString levelIcon=new SpannableString("levelIcon");
        Drawable levelDrawable = mContext.getResources().getDrawable(resourceMap.getUserLevelIconRes(userLevel));
        if(levelDrawable!=null) {
            // Keeps the aspect ratio: with a 32x16 intrinsic drawable, factor is 2, and at density
            // 2 the 16dp height is 32px, giving bounds of 64x32.
            float factor = (float) levelDrawable.getIntrinsicWidth() / (float) levelDrawable.getIntrinsicHeight();
            float iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics());
            levelDrawable.setBounds(0, 0, (int)(factor*iconSize), (int)iconSize);
            levelIcon.setSpan(new ImageSpan(levelDrawable), 0, levelIcon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return levelIcon;
    }

    /**
     * viewName and uid are final so the anonymous click handler can capture them.
     */
    private SpannableString getNickNameSpan(final String viewName, final int uid) {
        SpannableString nickNameSpan;
        nickNameSpan = new SpannableString(viewName);

        nickNameSpan.setSpan(new NickNameSpan(mContext)
        {
            @Override
            public void onClick(View widget) {
                Log.i("test","点击了 " + viewName);

                // Opens the user popup for the captured uid, reading the program id at click time.
                new EnterUserPop().enterUserPop(mContext,uid, ChatRoomInfo.getProgramId());

            }

        }
        ,0, nickNameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return nickNameSpan;
    }

    @Override
    public void fillHolder(RecyclerView.ViewHolder holder) {
        SingleTextViewHolder singleTextViewHolder =(SingleTextViewHolder)holder;
        mholder=(SingleTextViewHolder)holder;
        singleTextViewHolder.textView.setText("");
        mholder.textView.append("欢迎");
        // A uid of 0 skips the level icon, leaving only the clickable name.
        if(uid!=0) {
            mholder.textView.append(getLevelSpan(userLevel));
        }
        mholder.textView.append(getNickNameSpan(nickName, uid));
        mholder.textView.append("进入直播间");
    }
    /**
     * Holds the last holder passed to fillHolder; it is assigned there and not read elsewhere in
     * this class.
     */
    SingleTextViewHolder mholder;
    int userLevel;

    @Override
    public int getHolderType(){return FillHolderMessage.SINGLE_TEXTVIEW;}

}
