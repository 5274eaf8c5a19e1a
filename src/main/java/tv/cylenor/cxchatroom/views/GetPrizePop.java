/*
 * Shows a full-width popup announcing a prize win: a line with the winner's nickname, the summed
 * prize value and a list of the prize gifts. The constructor inflates and wires the layout once,
 * and shouGetPop fills it for each win. shouGetPop then places the popup just above locationView
 * and schedules a dismissal five seconds later on a Handler. The close button, the pop_layout area
 * and that timer all dismiss it; the timed path goes through disMiss, so it does nothing if the
 * user already closed the popup.
 */
package tv.cylenor.cxchatroom.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.messages.parser.messageJson.ZhongJiangJson;

public class GetPrizePop extends PopupWindow implements View.OnClickListener {

    private Context context;
    private ImageView close;
    private View prizeView;
    private TextView nickName;
    private ListView giftListView;
    private PrizeGiftAdapter prizeGiftAdapter;
    private View locationView;
    private TextView values;
    private LayoutInflater layoutInflater;
    private int theight;
    /**
     * Handler() binds to the Looper of the constructing thread, so the popup has to be built on a
     * thread with a Looper, normally the main thread, where the delayed dismissal then runs.
     */
    private Handler handler = new Handler();
    /**
     * Kept as a single field instance so shouGetPop can remove the pending dismissal before
     * posting a new one.
     */
    Runnable removeCallbacks = new Runnable() {
        @Override
        public void run() {
            disMiss();
        }
    };

    public GetPrizePop(Context context, View locationView) {
        super(context);
        this.context = context;
        this.locationView = locationView;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setOutsideTouchable(false);
        setFocusable(true);
        // PopupWindow needs a non-null background to handle back presses for dismissal on older
        // platform versions; together with focusable and not outside-touchable, the popup closes
        // by back key, close button or timer, not by outside taps.
        setBackgroundDrawable(new BitmapDrawable());
        initView();
    }

    /**
     * Guarded by isShowing because the timed runnable can fire after the user has already closed
     * the popup.
     */
    final void disMiss() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void initView() {
        prizeView = layoutInflater.inflate(R.layout.get_prize_layout, null);
        setContentView(prizeView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        giftListView = (ListView) prizeView.findViewById(R.id.zj_gift_list);
        prizeView.findViewById(R.id.pop_layout).setOnClickListener(this);
        close = (ImageView) prizeView.findViewById(R.id.close);
        nickName = (TextView) prizeView.findViewById(R.id.nickname);
        values = (TextView) prizeView.findViewById(R.id.cb_value);
        close.setOnClickListener(this);
        prizeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pop_layout || id == R.id.close) {
            dismiss();
        }
    }

    /**
     * A null prizeContent does nothing at all: no text change, no popup and no timer.
     */
    public void shouGetPop(ZhongJiangJson.ContextEntity prizeContent) {
        if (prizeContent != null) {
            nickName.setText("\u606d\u559c" + prizeContent.getNickname() + "\u5237\u5e78\u8fd0\u793c\u7269\u4e2d\u5956");
            // The visible line is built from three spans: a fixed white prefix, the nickname in
            // green, then a fixed white suffix; each span covers its whole piece, and append keeps
            // the spans of the pieces before it.
            Spannable span = new SpannableString("\u606d\u559c");
            span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nickName.setText(span);
            Spannable span2 = new SpannableString(prizeContent.getNickname());
            span2.setSpan(new ForegroundColorSpan(Color.GREEN), 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nickName.append(span2);
            Spannable span3 = new SpannableString("\u5237\u5e78\u8fd0\u793c\u7269\u4e2d\u5956");
            span3.setSpan(new ForegroundColorSpan(Color.WHITE), 0, span3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nickName.append(span3);
            // The value is the sum over prizes of price times times times rewardRatio; for
            // example, one prize with price 10, times 3 and ratio 5 gives 10 * 3 = 30, then 30 * 5
            // = 150. A null or empty prize list shows 0.
            long value = 0;
            if (prizeContent.getPrizes() != null && !prizeContent.getPrizes().isEmpty()) {
                for (ZhongJiangJson.ContextEntity.PrizesEntity pe : prizeContent.getPrizes()) {
                    int valueSingle = pe.getGiftPrice() * pe.getTimes();
                    value = valueSingle * pe.getRewardRatio() + value;
                }
            }
            values.setText(String.valueOf(value));
            prizeGiftAdapter = new PrizeGiftAdapter(context, prizeContent.getPrizes());
            giftListView.setAdapter(prizeGiftAdapter);
            // getLocationOnScreen fills index 0 with x and index 1 with y of the anchor's top-left
            // corner in screen pixels.
            int[] locatioin = new int[2];
            locationView.getLocationOnScreen(locatioin);
            // The context is cast to Activity here, so the popup has to be built with an Activity
            // context.
            int scHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
            // With BOTTOM gravity the y offset counts upward from the screen bottom, so the
            // popup's bottom edge lands on the anchor's top; for example, a screen height of 1920
            // and an anchor top at 1500 give y = 420.
            showAtLocation(locationView, Gravity.BOTTOM | Gravity.LEFT, 0, scHeight - locatioin[1]);
            // hide the popup again after five seconds
            handler.removeCallbacks(removeCallbacks);
            // Because any pending dismissal was just removed, a second win within five seconds
            // restarts the countdown instead of letting the earlier timer close the new content.
            handler.postDelayed(removeCallbacks, 5000);
        }
    }
}
