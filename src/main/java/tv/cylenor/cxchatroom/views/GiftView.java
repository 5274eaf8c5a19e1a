/*
 * Displays the gift catalogue as tabs. Each gift type becomes a tab view and a page in a
 * ViewAnimator, and each page is a two-row, horizontally scrolling RecyclerView grid of that
 * type's gifts. TabIndicator receives the animator and the tab views, which are built in the same
 * order. Data either comes through the constructor or is fetched from ChatRoomHttpApi when the
 * view is built from XML. Tapping a gift swaps this whole view, inside its parent, for a
 * SendGiftView that carries the gift and the current target id and name.
 */
package tv.cylenor.cxchatroom.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.Responses.GiftDetailVo;
import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

public class GiftView extends LinearLayout {
    private static final String TAG = "GIFTVIEW";
    Context mContext;
    private LayoutInflater inflater;
    /**
     * Target id and name are only read when a gift is tapped, so the setters can be called any
     * time before that; until then they stay 0 and null.
     */
    private int targetId = 0;
    private String targetName = null;
    private RelativeLayout container;
    private TabIndicator tabindicator;
    private ViewAnimator tabFrame;
    GiftDetailVo giftDetailVo;

    /**
     * giftDetailVo is assigned before init, so init builds the tabs at once instead of starting a
     * network fetch.
     */
    public GiftView(Context context, GiftDetailVo giftDetailVo) {
        super(context);
        this.giftDetailVo = giftDetailVo;
        init(context);
    }

    /**
     * The XML constructors leave giftDetailVo null, so init always starts a fetch and the tabs
     * appear only after it succeeds.
     */
    public GiftView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public GiftView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GiftView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout's children are added directly under this
        // LinearLayout, which is why the following findViewById calls on this view find them.
        inflater.inflate(R.layout.gift_view_layout, this, true);
        container = (RelativeLayout) findViewById(R.id.container);
        tabindicator = (TabIndicator) findViewById(R.id.tabindicator);
        tabFrame = (ViewAnimator) findViewById(R.id.tab_content_frame);
        if (giftDetailVo == null) {
            getGiftList();
        } else {
            initView();
        }
    }

    /**
     * Can run more than once, from the constructor path or after a fetch; each run rebuilds every
     * page and tab from giftDetailVo.
     */
    final void initView() {
        if (giftDetailVo != null) {
            List<View> tabViewsList = new ArrayList<View>();
            List<GiftDetailVo.GiftTypeVo> giftTypeVoList = giftDetailVo.getData().getList();
            int tabFrameCount = tabFrame.getChildCount();
            // Clearing the old pages first keeps a rerun from appending a second set; the tab list
            // is new on every call, so both stay the same length.
            if (tabFrameCount != 0) {
                tabFrame.removeAllViews();
            }
            // Tab view i and page i are created in the same iteration, so the position of a tab
            // matches the position of its page in tabFrame.
            for (int i = 0; i < giftTypeVoList.size(); i++) {
                final GiftDetailVo.GiftTypeVo giftTypeVo = giftTypeVoList.get(i);

                //创建tab view
                RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.gift_tab_indicator, null);
                TextView tabText = (TextView) view.findViewById(R.id.tab_text);
                tabText.setText(giftTypeVo.getGoodsTypeName());
                tabViewsList.add(view);

                //创建礼物列表
                RecyclerView recyclerView = new RecyclerView(mContext);
                // Span count 2 with HORIZONTAL orientation lays gifts out in two rows that scroll
                // sideways, filling column by column.
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false);
                recyclerView.setHasFixedSize(true);
                // 14.4dp is converted to pixels, truncated and increased by one; at density 2.0
                // that is 28.8, then 28, then 29 px.
                int space = (int) dipToPx(mContext, (float) 14.4) + 1;
                recyclerView.addItemDecoration(new SpacesItemDecoration(space, giftTypeVo.getList().size()));
                recyclerView.setLayoutManager(layoutManager);
                GiftAdapter adapter = new GiftAdapter(giftTypeVo.getList());
                adapter.setOnItemClickListener(new OnItemClickListener() {

                });
                recyclerView.setAdapter(adapter);
                tabFrame.addView(recyclerView);
            }
            container.setBackgroundColor(getResources().getColor(R.color.gift_tab_bg_selected));
            tabindicator.setViewAnimator(tabFrame);
            tabindicator.setTabViewsList(tabViewsList);
        }
    }

    private void getGiftList() {
        ChatRoomHttpApi.getGiftList(new RespHandler(GiftDetailVo.class) {

            @Override
            public void onSuccess(BaseResponse response) {
                GiftDetailVo detailVo = (GiftDetailVo) response;
                Log.d("", "getGiftList onSuccess");
                // The field is stored before initView because initView reads it and does nothing
                // when it is null.
                giftDetailVo = detailVo;
                initView();
            }

            @Override
            public void onFailed() {
                Log.d("", "getGiftList failed");
            }

            @Override
            public void onLogicFailed(String errorCode, String errorMsg) {

            }
        });
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    class GiftViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        private RelativeLayout imgBox;
        ImageView giftImage;
        TextView costView;
        TextView activityLabel;

        public GiftViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.container);
            imgBox = (RelativeLayout) itemView.findViewById(R.id.img_box);
            giftImage = (ImageView) itemView.findViewById(R.id.gift_img);
            activityLabel = (TextView) itemView.findViewById(R.id.label_activity);
            costView = (TextView) itemView.findViewById(R.id.cost);
        }

        @Override
        public void onClick(View v) {

        }
    }




    /**
     * Binds one gift type's list to grid cells; the list passed in is held by reference, not
     * copied.
     */
    class GiftAdapter extends RecyclerView.Adapter {
        private OnItemClickListener itemClickListener;
        private List<GiftDetailVo.GiftVo> giftList;

        public GiftAdapter(List giftList) {
            this.giftList = giftList;
        }

        public final void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            return giftList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            GiftViewHolder holder = (GiftViewHolder) viewHolder;
            final GiftDetailVo.GiftVo giftVo = giftList.get(position);
            String url = giftVo.getPic();
            // An empty URL cancels any pending Picasso load and clears the image, so a recycled
            // cell neither keeps the previous gift's picture nor gets it from a late load.
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(mContext).load(url).into(holder.giftImage);
            } else {
                Picasso.with(mContext).cancelRequest(holder.giftImage);
                holder.giftImage.setImageDrawable(null);
            }
            // The price is shown as the rent value followed by a fixed suffix.
            holder.costView.setText(giftVo.getRent() + "\u6a59\u5e01");
            String tagName = giftVo.getTagName();
            // Visibility is set on both branches because holders are recycled and could otherwise
            // keep the label state of an earlier gift.
            if (TextUtils.isEmpty(tagName)) {
                holder.activityLabel.setVisibility(View.GONE);
            } else {
                holder.activityLabel.setVisibility(View.VISIBLE);
                holder.activityLabel.setText(tagName);
            }
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // replace the gift list with the send view for the chosen gift
                    Log.d(TAG, "position=" + position);
                    // Requires this GiftView to be attached to a ViewGroup; every child of that
                    // parent, this view included, is removed before the send view is added.
                    ViewGroup viewGroup = (ViewGroup) GiftView.this.getParent();
                    viewGroup.removeAllViews();
                    SendGiftView giftView = new SendGiftView(mContext, giftVo);
                    // The target chosen on this view is handed to the send view at the moment of
                    // the tap.
                    giftView.setTargetId(getTargetId());
                    giftView.setTargetName(getTargetName());
                    viewGroup.addView(giftView);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_gift_view, parent, false);
            return new GiftViewHolder(view);
        }
    }

    interface OnItemClickListener {
    }

    /**
     * Divides by the display density and adds 0.5 before truncation, rounding positive values to
     * the nearest dip; for example, 50 px at density 3 gives 16.67 + 0.5, so 17.
     */
    public static int pxToDip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Returns an unrounded float; callers such as initView truncate it themselves.
     */
    public static float dipToPx(Context context, float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Values from 1 to 9999 get one fixed suffix; values of 10000 or more are divided by 10000,
     * dropping the remainder, and get a different suffix, so 25000 gives 2; zero or negative input
     * returns null.
     */
    private String formatCoin(int coin) {
        String vale = null;
        if (coin > 0 && coin < 10000) {
            vale = coin + "\u6a59\u5e01";
        } else {
            if (coin >= 10000) {
                coin = coin / 10000;
                vale = coin + "\u4e07\u6a59\u5e01";

            }
        }
        return vale;
    }
}
