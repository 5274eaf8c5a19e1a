/*
 * Builds the complex welcome row for an entering user: a TextView reading 欢迎, a level icon, a
 * tappable nickname and 进入直播间, plus a car image. Two constructors choose the car source: one
 * stores a level used to look up a bundled drawable, the other stores a caller-supplied Bitmap.
 * The adapter picks GuizuWelComeHolder via getHolderType, then fillHolder writes the text and
 * calls setCarPic, which prefers the Bitmap when it is present.
 */
package tv.cylenor.cxchatroom.messages.messages;

import android.content.Context;
import android.graphics.Bitmap;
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
import tv.cylenor.cxchatroom.views.GuizuWelComeHolder;
import tv.cylenor.cxresources.ResourceMap;

/**
 * 贵族用户进入房间使用Message
 */
public class GuizuWelComeMessage implements FillHolderMessage {
    /**
     * When non-null, this takes precedence over guizuLevel in setCarPic; only the Bitmap
     * constructor sets it.
     */
    private Bitmap carPic;
    /**
     * Left at 0 by the Bitmap constructor, and used only when carPic is null.
     */
    private int guizuLevel;
    private int uid;//进入的用户UID
    private String nickName;//用户NickName
    private int level;//用户等级
    private GuizuWelComeHolder mHolder;
    /**
     * Maps user levels and car levels to drawable resource IDs; each message creates its own
     * instance.
     */
    private ResourceMap resourceMap;

    Context mContext;

    //按贵族等级显示car图片
    public GuizuWelComeMessage(String nickName, int guizuLevel, int level, Context mContext, int uid) {
        // carPic stays null in this constructor, so setCarPic looks up the car by guizuLevel.
        this.nickName = nickName;
        this.guizuLevel = guizuLevel;
        this.level = level;
        this.mContext = mContext;
        this.uid = uid;
        resourceMap = new ResourceMap();
    }
    //使用给定的bitmap显示car图片
    public GuizuWelComeMessage(String nickName, Bitmap carPic, int level, Context mContext, int uid) {
        // If a null Bitmap is passed, setCarPic falls back to guizuLevel, which this constructor
        // leaves at 0.
        this.nickName = nickName;
        this.level = level;
        this.mContext = mContext;
        this.uid = uid;
        resourceMap = new ResourceMap();
        this.carPic = carPic;
    }

    private SpannableString getLevelSpan(int level) {
        // Placeholder text that the ImageSpan draws over. If levelIcon is null the span is not
        // set, and this word itself is shown.
        String levelIndic = "levelIcon";
        SpannableString levelIconSpan = new SpannableString(levelIndic);
        // The resource ID comes from ResourceMap for the given user level.
        Drawable levelIcon = mContext.getResources().getDrawable(resourceMap.getUserLevelIconRes(level));
        // Target height in dp, converted to pixels below.
        int roomDrawableHeight = 16;
        if (levelIcon != null) {
            // Width over height keeps the icon's aspect ratio; for example, a 48×24 icon gives
            // 2.0.
            float ratio = (float) levelIcon.getIntrinsicWidth() / levelIcon.getIntrinsicHeight();
            // 16dp on a density-2 screen is 32px, so with ratio 2.0 the bounds set below become
            // 64×32.
            float levelDrawableHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, roomDrawableHeight, mContext.getResources().getDisplayMetrics());
            //此句可以使 spannableString与图片结合，图片显示用户等级
            levelIcon.setBounds(0, 0, (int) (ratio * levelDrawableHeight), (int) levelDrawableHeight);
            // The image replaces all nine placeholder characters, from 0 to the length.
            levelIconSpan.setSpan(new ImageSpan(levelIcon), 0, levelIconSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return levelIconSpan;
    }

    /**
     * Makes the whole nickname tappable; nickName and uid are captured as finals, so each span
     * keeps its own user.
     */
    private SpannableString getNickNameSpan(final String nickName, final int uid) {
        SpannableString nickNameSpan = new SpannableString(nickName);
        NickNameSpan span = new NickNameSpan(mContext) {
            @Override
            public void onClick(View view) {
                Log.i("test", "点击了 " + nickName);
                // The program ID is read at tap time from ChatRoomInfo, not when the message is
                // built.
                new EnterUserPop().enterUserPop(mContext, uid, ChatRoomInfo.getProgramId());
            }
        };
        nickNameSpan.setSpan(span, 0, nickNameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return nickNameSpan;
    }

    /**
     * 此处使用的是COMPLEX_VIEW
     *
     * @return
     */
    @Override
    public int getHolderType() {
        // The adapter must pair this type with GuizuWelComeHolder, or the cast in fillHolder
        // fails.
        return FillHolderMessage.COMPLEX_VIEW;
    }

    //没有bitmap时按贵族等级使用资源图片
    private void setCarPic(){
        // A supplied Bitmap is used when present; otherwise the bundled image for guizuLevel is
        // used.
        if (carPic == null){
            mHolder.carImageView.setImageResource(resourceMap.getCarLevelIconRes(guizuLevel));
        }else {
            mHolder.carImageView.setImageBitmap(carPic);
        }
    }

    /**
     * 为此类型设置需要显示的信息
     * 用 mHolder.nickTextView 显示欢迎语、用户等级和昵称
     *
     * @param holder
     */
    @Override
    public void fillHolder(RecyclerView.ViewHolder holder) {
        // mHolder must be assigned before setCarPic runs, because setCarPic reads it; a holder of
        // another type throws ClassCastException here.
        mHolder = (GuizuWelComeHolder) holder;
        // Clearing first stops a recycled holder's earlier welcome text from staying in front of
        // the new one.
        mHolder.nickTextView.setText("");
        // The append order yields 欢迎[level icon]nick进入直播间.
        mHolder.nickTextView.append("欢迎");
        mHolder.nickTextView.append(getLevelSpan(level));
        mHolder.nickTextView.append(getNickNameSpan(nickName, uid));
        mHolder.nickTextView.append("进入直播间");
        //设置car图片
        setCarPic();
    }

}
