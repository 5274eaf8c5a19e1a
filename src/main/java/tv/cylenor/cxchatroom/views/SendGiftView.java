/*
 * Gift panel that shows one gift's picture, a grid of eight preset quantities and the recipient
 * line, and sends the chosen quantity over HTTP. Every constructor except the single-argument one
 * runs init, which inflates the layout, loads the picture, builds the quantity grid and wires the
 * click listeners. Tapping a quantity stores it in numOfGift, and the send button reads that value
 * together with targetId. A successful send removes the panel from its parent and posts the new
 * coin balance on the EventBus; one logic error opens a recharge dialog instead.
 */
package tv.cylenor.cxchatroom.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;
import tv.cylenor.cxchatroom.bridge.StartActivityBridge;
import tv.cylenor.cxchatroom.messages.events.WealthEvent;
import tv.cylenor.cxchatroom.status.ChatRoomInfo;
import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.Responses.GiftDetailVo;
import tv.cylenor.cxchatroom.utils.Responses.WealthVo;
import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

/**
 * 赠送礼物详情的View
 */

public class SendGiftView extends LinearLayout {
    private static final String TAG = "GIFT";
    /**
     * Gift being sent; when it is null no picture is loaded and, for logged-in users, the send
     * button does nothing.
     */
    private GiftDetailVo.GiftVo giftVo;
    private TextView sendBtn;
    Context mContext;
    private TextView anchorName;
    LinearLayout numBox;
    private ImageView giftImg;
    /**
     * Selected quantity; 0 means nothing has been picked yet, and the send button then only shows
     * a prompt. It is reset to 0 whenever the grid is rebuilt.
     */
    int numOfGift = 0;
    TextView giftNum;
    private LayoutInflater layoutInflater;
    /**
     * Index of the tab just tapped in the grid's tab list; lastIndex keeps the previously selected
     * index so that tab can be deselected.
     */
    int curIndex;
    int lastIndex;
    /**
     * Recipient user id; 0 means the gift goes to the room's anchor from ChatRoomInfo.
     */
    int targetId = 0;
    /**
     * Name shown on the recipient line; an empty or null value shows the anchor's name instead.
     */
    private String targetName = null;


    /**
     * Runs no init, so the child views stay null and the panel has no content; setTargetName
     * checks for this.
     */
    public SendGiftView(Context context) {
        super(context);
    }

    public SendGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passes the giftVo field, which has not been assigned yet, so the panel is built without
        // a gift: no picture is loaded and the send button's gift check fails.
        init(context, giftVo);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SendGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, giftVo);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SendGiftView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, giftVo);
    }

    /**
     * Builds a panel for a specific gift; this constructor supplies the gift that init uses.
     */
    public SendGiftView(Context context, GiftDetailVo.GiftVo giftVo) {
        super(context);
        init(context, giftVo);
    }

    private void init(Context context, final GiftDetailVo.GiftVo giftVo) {
        this.mContext = context;
        this.giftVo = giftVo;
        layoutInflater = LayoutInflater.from(mContext);
        // Attaches the inflated layout to this view, which is why the findViewById calls below can
        // find its children.
        layoutInflater.inflate(R.layout.send_gift_view_layout, this, true);
        numBox = (LinearLayout) findViewById(R.id.num_box);
        giftImg = (ImageView) findViewById(R.id.gift_img);
        giftNum = (TextView) findViewById(R.id.gift_num);
        anchorName = (TextView) findViewById(R.id.anchor_name);
        sendBtn = (TextView) findViewById(R.id.send_btn);
        if (giftVo != null) {
            final String pic = giftVo.getPic();
            if (!TextUtils.isEmpty(pic)) {
                // Picasso loads the picture asynchronously; an empty or null URL skips the load
                // and leaves the image as the layout defines it.
                Picasso.with(mContext)
                        .load(pic)
                        .into(giftImg);
            }
        }
        // Builds the quantity grid and resets the selection, so numOfGift starts at 0.
        initNumBox();
        sendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: login first, then the gift, then a chosen quantity. A
                // request is sent only when all three pass.
                if (EnvironmentBridge.getUserInfoBridge().isLogin()) {
                    if (giftVo != null) {
                        if (numOfGift == 0) {
                            Toast.makeText(mContext, "请先选择礼物数量", Toast.LENGTH_SHORT).show();
                        } else {
                            int programId = ChatRoomInfo.getProgramId();
                            int fromId = EnvironmentBridge.getUserInfoBridge().getUserId();
                            int toId = targetId == 0 ? ChatRoomInfo.getAnchorId() : targetId;//如果没有设置目标对象，默认是主播
                            int giftId = giftVo.getGoodsId();
                            // Example: with no target set, tapping the 99 tab and then send sends
                            // 99 of this gift to the anchor.
                            sendGift(programId, fromId, toId, giftId, numOfGift);

                        }
                    }
                } else {
                    showLoginDialog();
                }

            }
        });

        // A tap on the panel's own background closes it by clearing every child of the parent, not
        // just this view. The send button and the quantity tabs handle their own taps.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeAllViews();
            }
        });

    }

    /**
     * Builds the quantity grid inside numBox, three cells per row with 1-pixel divider lines, and
     * resets the selection state.
     */
    private void initNumBox() {
        curIndex = 0;
        lastIndex = 0;
        numOfGift = 0;
        numBox.removeAllViews();
        final int[] numbers = new int[]{1, 10, 66, 99, 520, 999, 1314, 3344};
        // Posted so that numBox has been laid out first: each cell's height is numBox.getHeight()
        // / 3, which would be 0 before layout.
        numBox.post(new Runnable() {

            @Override
            public void run() {
                final List<TextView> tabViews = new ArrayList<>();
                numBox.setBackgroundColor(getResources().getColor(R.color.gift_tab_bg));
                LinearLayout.LayoutParams layoutParams;
                TextView tempTab;
                LinearLayout tempLayout = null;
                // With eight quantities the rows hold indices 0-2, 3-5 and 6-7. The last row keeps
                // its weight sum of 3 with only two weight-1 cells, so a third of it stays empty.
                for (int i = 0; i < numbers.length; i++) {// 数量
                    final int index = i;
                    if (i % 3 == 0) {
                        tempLayout = new LinearLayout(mContext);
                        tempLayout.setWeightSum(3);
                    }
                    // A vertical divider goes before every cell except a row's first, so dividers
                    // sit only between cells.
                    if (i % 3 != 0) {// 每行的分割线
                        layoutParams = new LinearLayout.LayoutParams(1,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        tempTab = new TextView(mContext);
                        tempTab.setBackgroundResource(R.color.line_color);
                        layoutParams.weight = 0;
                        tempLayout.addView(tempTab, layoutParams);
                    }
                    layoutParams = new LinearLayout.LayoutParams(
                            0, numBox.getHeight() / 3);
                    tempTab = new TextView(mContext);
                    tempTab.setBackgroundResource(R.drawable.light_gray_rec_selector);
                    tempTab.setTextColor(getResources().getColorStateList(R.color.send_gift_color));
                    tempTab.setTextSize(22);
                    tempTab.setTypeface(Typeface.DEFAULT_BOLD);
                    tempTab.setText(numbers[i] + "");
                    tempTab.setGravity(Gravity.CENTER);
                    layoutParams.weight = 1;
                    tempLayout.addView(tempTab, layoutParams);
                    tabViews.add(tempTab);
                    final TextView tabView = tempTab;
                    // Tapping a cell deselects the previous one, selects this one, shows the count
                    // and stores it; for example, tapping 520 shows x520 and sets numOfGift to
                    // 520.
                    tabView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            curIndex = index;
                            // When the tapped tab is already selected it is not deselected first,
                            // so it simply stays selected.
                            if (lastIndex != curIndex) {
                                tabViews.get(lastIndex).setSelected(false);
                            }
                            tabView.setSelected(true);
                            giftNum.setText("x" + numbers[index]);
                            numOfGift = numbers[index];
                            lastIndex = index;
                        }
                    });
                    // The last cell also gets a trailing vertical divider.
                    if (i == numbers.length - 1) {// 最后一个分割线
                        layoutParams = new LinearLayout.LayoutParams(1,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        tempTab = new TextView(mContext);
                        tempTab.setBackgroundResource(R.color.line_color);
                        layoutParams.weight = 0;
                        tempLayout.addView(tempTab, layoutParams);
                    }
                    // At the end of each row, and after the last cell, a horizontal line is added
                    // to numBox and then the row itself, so every row sits below a line.
                    if ((i + 1) % 3 == 0 || i == numbers.length - 1) {// 分割线
                        layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        tempTab = new TextView(mContext);
                        tempTab.setBackgroundResource(R.color.line_color);
                        numBox.addView(tempTab, layoutParams);
                        if (tempLayout.getParent() != null) {
                            ((ViewGroup) tempLayout.getParent()).removeAllViews();
                        }
                        numBox.addView(tempLayout);
                    }
                }
            }
        });

    }


    final void sendGift(final int programId, final int fromId, final int toId, final int giftId, final int giftNum) {
        // The handler is built with WealthVo.class, which is why onSuccess casts the response to
        // WealthVo.
        ChatRoomHttpApi.sendGift(programId, fromId, "user", toId, giftId, giftNum, "common", new RespHandler(WealthVo.class) {

            @Override
            public void onSuccess(BaseResponse response) {
                WealthVo wealthVo = (WealthVo) response;
                Log.d(TAG, "sendGift success");
                // The panel may already be closed by a tap outside it.
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeAllViews();
                }

                Toast.makeText(mContext, "送礼成功", Toast.LENGTH_SHORT).show();
                // Publishes the coin value from the response data as a WealthEvent for any
                // EventBus subscriber.
                EventBus.getDefault().post(new WealthEvent(wealthVo.getData().getCoin()));
            }

            @Override
            public void onFailed() {
                Log.d(TAG, "sendGift failed");
                // Non-logic failures only show a retry toast, and the panel stays open.
                Toast.makeText(mContext, "送礼失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLogicFailed(String errorCode, String msg) {
                // Error code "-1211" opens the recharge dialog; other logic failures show the
                // server's message.
                if (TextUtils.equals("-1211", errorCode)) {
                    showRechargeDialog();
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 显示登录dialog
     */

    final void showLoginDialog() {
        // Cancel does nothing; confirming asks the start-activity bridge to open the login screen.
        CustomAlertDialog customDialog = new CustomAlertDialog(mContext);
        customDialog.setDialogOnclick(new CustomAlertDialog.DialogOnclick() {
            @Override
            public void cancel() {
            }

            @Override
            public void sure() {
                EnvironmentBridge.getStartActivityBridge().startActivity(mContext, StartActivityBridge.ActivityType.LOGIN);
            }
        });

        String normalStr = "您当前";
        String specialStr = "未登录";
        String subSpecialStr = "\n请登录后再试";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(normalStr).append(specialStr).append(subSpecialStr);
        // Colors only the middle phrase. The span runs from the first phrase's length to that plus
        // the second phrase's length, here 3 to 6, and is exclusive at both ends so text inserted
        // at its edges does not take the color.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gift_tab_bg_selected)),
                normalStr.length(), normalStr.length() + specialStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        customDialog.showDialogAtLocation(builder, "稍后再说", "马上登陆", 35);
    }

    /**
     * 余额不足，要充值的dialog
     */
    final void showRechargeDialog() {
        CustomAlertDialog customDialog = new CustomAlertDialog(mContext);
        customDialog.setDialogOnclick(new CustomAlertDialog.DialogOnclick() {
            @Override
            public void cancel() {
            }

            @Override
            public void sure() {
                // Confirming asks the bridge to open the pay screen.
                EnvironmentBridge.getStartActivityBridge().startActivity(mContext, StartActivityBridge.ActivityType.PAY);
            }
        });

        String normalStr = "您的橙币";
        String specialStr = "余额不足";
        String subSpecialStr = "\n请充值后再试";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(normalStr).append(specialStr).append(subSpecialStr);
        // Highlights the middle phrase the same way as the login dialog; both phrases here are 4
        // characters long, so the span covers 4 to 8.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gift_tab_bg_selected)),
                normalStr.length(), normalStr.length() + specialStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Passes null for both button labels, where the login dialog supplies its own.
        customDialog.showDialogAtLocation(builder, null, null, 35);
    }


    public int getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    /**
     * 0 sends the gift to the anchor. The label is not updated here, so setTargetName must be
     * called separately.
     */
    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
        // anchorName stays null when the single-argument constructor skipped init, and the text is
        // then left unset.
        if (TextUtils.isEmpty(targetName) && anchorName != null) {
            anchorName.setText("送给  主播" + ChatRoomInfo.getAnchorName());
        } else if (anchorName != null) {
            anchorName.setText("送给  " + targetName);
        }

    }
}
