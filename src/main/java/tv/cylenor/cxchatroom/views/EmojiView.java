/*
 * Shows a tabbed, paged grid of normal, VIP and guard smileys and passes the text of a tapped
 * smiley to the registered onEmojiClick listener. At construction the layout is inflated, each
 * smiley set is cut into pages of PAGE_SIZE entries and stored in emojiMap under its tab constant,
 * and the normal tab is shown. Switching tabs rebuilds the pager: initViewPager turns every page
 * of the chosen set into a six-column RecyclerView kept in data, and EmojiAdapter hands those
 * views to the ViewPager. The VIP and guard tabs open only when isVip or isGuard confirm the
 * current user's entitlement; otherwise a toast is shown and the current tab stays.
 */
package tv.cylenor.cxchatroom.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.viewpagerindicator.CirclePageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.activities.IChatRoom;
import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;
import tv.cylenor.cxchatroom.presenters.IChatRoomPresenter;
import tv.cylenor.cxchatroom.utils.Responses.GuardInfo;
import tv.cylenor.cxchatroom.utils.SmileyParser;

/**
 * emoji表情
 */
public class EmojiView extends RelativeLayout {

    /**
     * Context given to the constructor; it must also implement IChatRoom, because init casts it to
     * reach the presenter.
     */
    Context mContext;
    LayoutInflater inflater;

    private static final String TAG = "EMOJIVIEW";

    TextView tabNormal;
    TextView tabVip;
    TextView tabGuard;

    /**
     * Pages of the tab now shown, one RecyclerView each. initViewPager fills it and EmojiAdapter
     * reads it, so it must be refilled before a new adapter is set.
     */
    List<View> data = new ArrayList<>();
    private EmojiAdapter adapter;
    /**
     * Maps NORMAL, VIP or GUARD to that tab's pages. It is built once in initData and only read
     * afterwards.
     */
    private Map<Integer, List<EmojiVo>> emojiMap = new HashMap<>();
    private ViewPager viewPager;
    private CirclePageIndicator circlePageIndicator;
    private LinearLayout indicatorHolder;
    private IChatRoomPresenter chatRoomPresenter;

    /**
     * Smileys per page; with the six-column grid in initViewPager, a full page is five rows.
     */
    private static final int PAGE_SIZE = 30;
    private static final int NORMAL = 0;
    private static final int VIP = 1;
    private static final int GUARD = 2;

    /**
     * Receives the text of a tapped smiley. A tap while no listener is set does nothing.
     */
    public interface onEmojiClick {
        void onClick(String face);
    }

    onEmojiClick onEmojiClick;

    public void setOnEmojiClick(onEmojiClick onEmojiClick) {
        this.onEmojiClick = onEmojiClick;
    }

    public EmojiView(Context context) {
        super(context);
        init(context);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(11)
    public EmojiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public EmojiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The hosting context must implement IChatRoom, or this cast throws ClassCastException;
        // isGuard later asks this presenter for the guard list.
        chatRoomPresenter = ((IChatRoom) context).getPresenter();
        inflater = LayoutInflater.from(context);
        // Attaches the layout directly to this view, so the findViewById calls below search its
        // children.
        inflater.inflate(R.layout.emoji_view_layout, this, true);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabNormal = (TextView) findViewById(R.id.tab_normal);
        tabVip = (TextView) findViewById(R.id.tab_vip);
        tabGuard = (TextView) findViewById(R.id.tab_guard);
        indicatorHolder = (LinearLayout) findViewById(R.id.indicator_holder);
        circlePageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        tabNormal.setOnClickListener(new CustomClickListener(NORMAL));
        tabVip.setOnClickListener(new CustomClickListener(VIP));
        tabGuard.setOnClickListener(new CustomClickListener(GUARD));
        // Runs last because it needs the pager, indicator and tab views looked up above.
        initData();
    }


    // 将普通、VIP、守护表情分别按每页PAGE_SIZE个切分成页
    private void initData() {
        // The id list and text list of each set are paired by index. Each text array must have at
        // least as many entries as its id array, or the subList calls throw
        // IndexOutOfBoundsException.
        List<Integer> emojiIds = new ArrayList<>();
        emojiIds.addAll(Arrays.asList(SmileyParser.DEFAULT_SMILEY_RES_IDS));
        List<String> emojis = new ArrayList<>();
        emojis.addAll(Arrays.asList(mContext.getResources().getStringArray(SmileyParser.DEFAULT_SMILEY_TEXTS)));

        List<Integer> vipEmojiIds = new ArrayList<>();
        vipEmojiIds.addAll(Arrays.asList(SmileyParser.VIP_SMILEY_RES_IDS));
        List<String> vipEmojis = new ArrayList<>();
        vipEmojis.addAll(Arrays.asList(mContext.getResources().getStringArray(SmileyParser.VIP_SMILEY_TEXTS)));

        List<Integer> guardEmojiIds = new ArrayList<>();
        guardEmojiIds.addAll(Arrays.asList(SmileyParser.GUARD_SMILEY_RES_IDS));
        List<String> guardEmojis = new ArrayList<>();
        guardEmojis.addAll(Arrays.asList(mContext.getResources().getStringArray(SmileyParser.GUARD_SMILEY_TEXTS)));

        int emojiSize = emojiIds.size();
        int vipEmojiSize = vipEmojiIds.size();
        int guardEmojiSize = guardEmojiIds.size();
        List<EmojiVo> emojiVos = new ArrayList<>();
        // Fewer than PAGE_SIZE smileys give one page holding all of them. An empty set still
        // yields one empty page, because subList(0, 0) is empty.
        if (emojiSize / PAGE_SIZE == 0) {
            EmojiVo emojiVo = new EmojiVo();
            emojiVo.setEmojiResId(emojiIds.subList(0, emojiSize % PAGE_SIZE));
            emojiVo.setEmojiText(emojis.subList(0, emojiSize % PAGE_SIZE));
            emojiVos.add(emojiVo);
        } else {
            // For 65 smileys, 65 / 30 = 2 full pages cover indices 0..29 and 30..59. On the last
            // pass (i = 1) the remainder 5 adds a third page, 60..64. For exactly 60 smileys no
            // remainder page is added.
            for (int i = 0; i < emojiSize / PAGE_SIZE; i++) {
                EmojiVo emojiVo = new EmojiVo();
                // subList returns views backed by the lists built above, not copies, so those
                // lists must not be changed structurally afterwards.
                emojiVo.setEmojiResId(emojiIds.subList(i * PAGE_SIZE, (i + 1) * PAGE_SIZE));
                emojiVo.setEmojiText(emojis.subList(i * PAGE_SIZE, (i + 1) * PAGE_SIZE));
                emojiVos.add(emojiVo);
                if (i == emojiSize / PAGE_SIZE -1 && emojiSize % PAGE_SIZE != 0) {
                    emojiVo = new EmojiVo();
                    emojiVo.setEmojiResId(emojiIds.subList((i + 1) * PAGE_SIZE, (i + 1) * PAGE_SIZE + emojiSize % PAGE_SIZE));
                    emojiVo.setEmojiText(emojis.subList((i + 1) * PAGE_SIZE, (i + 1) * PAGE_SIZE + emojiSize % PAGE_SIZE));
                    emojiVos.add(emojiVo);
                }
            }
        }
        emojiMap.put(NORMAL, emojiVos);

        List<EmojiVo> vipEmojiVos = new ArrayList<>();
        // Same paging as the normal set, applied to the VIP smileys.
        if (vipEmojiSize / PAGE_SIZE == 0) {
            EmojiVo emojiVo = new EmojiVo();
            emojiVo.setEmojiResId(vipEmojiIds.subList(0, vipEmojiSize % PAGE_SIZE));
            emojiVo.setEmojiText(vipEmojis.subList(0, vipEmojiSize % PAGE_SIZE));
            vipEmojiVos.add(emojiVo);
        } else {
            for (int i = 0; i < vipEmojiSize / PAGE_SIZE; i++) {
                EmojiVo emojiVo = new EmojiVo();
                emojiVo.setEmojiResId(vipEmojiIds.subList(i * PAGE_SIZE, (i + 1) * PAGE_SIZE));
                emojiVo.setEmojiText(vipEmojis.subList(i * PAGE_SIZE, (i + 1) * PAGE_SIZE));
                vipEmojiVos.add(emojiVo);
                if (i == vipEmojiSize / PAGE_SIZE -1 && vipEmojiSize % PAGE_SIZE != 0) {
                    emojiVo = new EmojiVo();
                    emojiVo.setEmojiResId(vipEmojiIds.subList((i + 1) * PAGE_SIZE, (i + 1) * PAGE_SIZE + vipEmojiSize % PAGE_SIZE));
                    emojiVo.setEmojiText(vipEmojis.subList((i + 1) * PAGE_SIZE, (i + 1) * PAGE_SIZE + vipEmojiSize % PAGE_SIZE));
                    vipEmojiVos.add(emojiVo);
                }
            }
        }
        emojiMap.put(VIP, vipEmojiVos);

        List<EmojiVo> guardEmojiVos = new ArrayList<>();
        // Same paging again, for the guard smileys.
        if (guardEmojiSize / PAGE_SIZE == 0) {
            EmojiVo emojiVo = new EmojiVo();
            emojiVo.setEmojiResId(guardEmojiIds.subList(0, guardEmojiSize % PAGE_SIZE));
            emojiVo.setEmojiText(guardEmojis.subList(0, guardEmojiSize % PAGE_SIZE));
            guardEmojiVos.add(emojiVo);
        } else {
            for (int i = 0; i < guardEmojiSize / PAGE_SIZE; i++) {
                EmojiVo emojiVo = new EmojiVo();
                emojiVo.setEmojiResId(guardEmojiIds.subList(i * PAGE_SIZE, (i + 1) * PAGE_SIZE));
                emojiVo.setEmojiText(guardEmojis.subList(i * PAGE_SIZE, (i + 1) * PAGE_SIZE));
                guardEmojiVos.add(emojiVo);
                if (i == guardEmojiSize / PAGE_SIZE -1 && guardEmojiSize % PAGE_SIZE != 0) {
                    emojiVo = new EmojiVo();
                    emojiVo.setEmojiResId(guardEmojiIds.subList((i + 1) * PAGE_SIZE, (i + 1) * PAGE_SIZE + guardEmojiSize % PAGE_SIZE));
                    emojiVo.setEmojiText(guardEmojis.subList((i + 1) * PAGE_SIZE, (i + 1) * PAGE_SIZE + guardEmojiSize % PAGE_SIZE));
                    guardEmojiVos.add(emojiVo);
                }
            }
        }
        emojiMap.put(GUARD, guardEmojiVos);
        // Starts on the normal tab. tabNormal is marked selected here because no tab click has
        // happened yet.
        initViewPager(NORMAL);
        tabNormal.setSelected(true);
    }


    /**
     * Handles clicks for the one tab constant it is bound to. NORMAL always switches. VIP and
     * GUARD switch only when isVip or isGuard returns true; otherwise a toast is shown and the
     * selected tab and pages stay unchanged.
     */
    class CustomClickListener implements OnClickListener {
        private int tabIndex;

        public CustomClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View v) {
            switch (tabIndex) {
                case NORMAL:
                    tabNormal.setSelected(true);
                    tabVip.setSelected(false);
                    tabGuard.setSelected(false);
                    initViewPager(NORMAL);
                    break;
                case VIP:
                    if (isVip()) {
                        tabNormal.setSelected(false);
                        tabVip.setSelected(true);
                        tabGuard.setSelected(false);
                        initViewPager(VIP);
                    } else {
                        Toast.makeText(mContext, "您还未开通VIP，无法使用VIP专属表情", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case GUARD:
                    if (isGuard()) {
                        tabNormal.setSelected(false);
                        tabVip.setSelected(false);
                        tabGuard.setSelected(true);
                        initViewPager(GUARD);
                    } else {
                        Toast.makeText(mContext, "您还未开通守护，无法使用守护专属表情", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }


        }
    }


    /**
     * 按表情类型重建表情分页
     * @param emojiIndex
     */
    final void initViewPager(int emojiIndex) {
        // Each call builds fresh RecyclerViews and a new EmojiAdapter, so the pager returns to the
        // first page of the chosen tab and the indicator is rebound to the new page count.
        // emojiIndex must be NORMAL, VIP or GUARD; any other key gets null from emojiMap, and the
        // loop then throws NullPointerException.
        data.clear();
        List<EmojiVo> emojiVos = emojiMap.get(emojiIndex);
        for (int j = 0; j < emojiVos.size(); j++) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            // Six columns, so a full page of 30 smileys fills five rows.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
            recyclerView.setHasFixedSize(true);
            FaceAdapter faceAdapter = new FaceAdapter(emojiVos.get(j));
            recyclerView.setAdapter(faceAdapter);
            data.add(recyclerView);
        }
        adapter = new EmojiAdapter();
        viewPager.setAdapter(adapter);
        circlePageIndicator.setViewPager(viewPager);
    }


    /**
     * Serves the prebuilt pages in data instead of inflating new ones. instantiateItem attaches
     * the page at that position, and destroyItem detaches it but leaves it in data for reuse when
     * the user scrolls back.
     */
    class EmojiAdapter extends PagerAdapter {

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            View child = data.get(position);
            ((ViewPager) container).addView(child);
            return child;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // Each page is returned as its own key, so an identity comparison matches a page to
            // its view.
            return view == object;
        }

        @Override
        public final int getCount() {
            return data.size();
        }
    }


    /**
     * Binds one page's smileys into grid cells. The item count follows the id list, and each tap
     * reads the text at the same index.
     */
    class FaceAdapter extends RecyclerView.Adapter {

        EmojiVo emojiVo;

        public FaceAdapter(EmojiVo emojiVo) {
            this.emojiVo = emojiVo;
        }

        @Override
        public int getItemCount() {
            return emojiVo.getEmojiResId().size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            FaceImgViewHolder viewHolder = (FaceImgViewHolder) holder;
            int emojiResid = emojiVo.getEmojiResId().get(position);
            viewHolder.faceImage.setImageResource(emojiResid);
            // The listener captures this position and page. Because a page is a subList view, a
            // tap on cell 7 of the second normal page sends the text at index 37 of the full
            // normal text list.
            viewHolder.rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String toPublishEmoji = emojiVo.getEmojiText().get(position);
                    Log.i("face", "点击 " + toPublishEmoji);
                    if (onEmojiClick != null) {
                        onEmojiClick.onClick(toPublishEmoji);
                    }
                }
            });

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.face_item_layout, parent, false);
            return new FaceImgViewHolder(view);
        }
    }

    /**
     * Holds the cell's image and its root view. The root takes the tap listener, so the whole cell
     * is clickable.
     */
    class FaceImgViewHolder extends RecyclerView.ViewHolder {

        ImageView faceImage;
        View rootView;

        public FaceImgViewHolder(View itemView) {
            super(itemView);
            faceImage = (ImageView) itemView.findViewById(R.id.face_item_imageview);
            rootView = itemView;
        }
    }


    /**
     * One page of a smiley set: resource ids and texts that belong together at the same index.
     */
    public class EmojiVo implements Serializable {
        private static final long serialVersionUID = 6124766203450003092L;
        private List<Integer> emojiResId;
        private List<String> emojiText;

        public List<Integer> getEmojiResId() {
            return emojiResId;
        }

        public List<String> getEmojiText() {
            return emojiText;
        }

        public void setEmojiResId(List<Integer> emojiResId) {
            this.emojiResId = emojiResId;
        }

        public void setEmojiText(List<String> emojiText) {
            this.emojiText = emojiText;
        }
    }

    /**
     * Entitlement comes from the user info bridge, not from the presenter.
     */
    final boolean isVip() {
        return EnvironmentBridge.getUserInfoBridge().isVip();
    }

    /**
     * Returns true only when the presenter's guard list holds an entry whose user id equals the
     * current user's. A null or empty list means the user is not a guard.
     */
    final boolean isGuard() {
        boolean isGuard = false;
        List<GuardInfo> guadrdInfos = chatRoomPresenter.getGuards();
        if (guadrdInfos == null || guadrdInfos.isEmpty()) {
            return false;
        }
        for (int i = 0; i < guadrdInfos.size(); i++) {
            if (guadrdInfos.get(i).getUserId() == EnvironmentBridge.getUserInfoBridge().getUserId()) {
                isGuard = true;
                break;
            }
        }

        return isGuard;
    }
}
