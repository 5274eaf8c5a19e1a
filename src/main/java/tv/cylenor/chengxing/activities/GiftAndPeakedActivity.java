/*
 * Shows a weekly ranking screen with two tabs, a week-picker popup and a reward panel, all set up
 * from an integer intent extra. onCreate binds the views and uses that extra to choose the title,
 * the tab labels and two TopListsActivity id groups. It then builds the popup and calls
 * loadTopList for this week. Each success handler turns its ranking groups into header and user
 * rows, stores them for one tab, and lets refreshList show whichever tab selectedTab names. A tab
 * click swaps to cached rows and reward texts without a request, while picking a different week
 * resets weekIndex and reloads both tabs.
 */
package tv.cylenor.chengxing.activities;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.adapters.TopAdapter;
import tv.cylenor.chengxing.data.TopGiftData;
import tv.cylenor.chengxing.data.TopListInfo;
import tv.cylenor.chengxing.data.TopUser;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ListJsonHttpResponseHandler;

public class GiftAndPeakedActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Read from the intent extra top_list_title_type, and -1 when that extra is absent. 1 selects
     * the gift title, labels, rewards and id groups, and 2 selects the peak ones. Any other value
     * leaves title, labels and rewards as the layout has them, but still uses the peak id groups.
     */
    private int topListType;
    ImageView backButton;
    TextView titleText;
    LinearLayout rightLayout;
    TextView timeText;
    TextView hotManTab;
    TextView daManTab;
    ListView listView;
    TextView rewardTitle;
    TextView rewardIntro;
    ImageView rewardImage1;
    TextView rewardText1;
    ImageView rewardImage2;
    TextView rewardText2;
    /**
     * Week picker, created once in onCreate; its content view supplies the two week rows and
     * check-mark images stored in the next four fields.
     */
    private PopupWindow popupWindow;
    private LinearLayout thisWeekItem;
    private LinearLayout lastWeekItem;
    private ImageView thisWeekCheck;
    private ImageView lastWeekCheck;
    private TopAdapter adapter;
    private int selectedTab = 1;// 1-第一个tab（红人），2-第二个tab（达人、明星）。
    private int weekIndex = 0;// 0-本周，1-上周
    /**
     * Passed as the first argument of HttpApi.getTopList; the currentListUrl reply fills
     * firstTabItems and the alternateListUrl reply fills secondTabItems.
     */
    private String currentListUrl;
    private String alternateListUrl;

    /**
     * Cached rows per tab: a type 0 header for each ranking group, followed by that group's type 1
     * user rows. refreshList must run after they change for the ListView to show them.
     */
    List<TopGiftData> firstTabItems = new ArrayList<TopGiftData>();
    List<TopGiftData> secondTabItems = new ArrayList<TopGiftData>();

    /**
     * Fires two independent requests for the same week with a limit of 5. The first fills the
     * first tab's rows and the second fills the other tab's rows. They can finish in either order.
     * Each one rebuilds the adapter for whichever tab is selected, so switching tabs later needs
     * no new request. A reply that arrives after the week was switched again is dropped.
     */
    private void loadTopList() {
        // Snapshot of the week this call asked for. Both success handlers compare it with the live
        // field before touching the tab lists or the adapter.
        final int week = weekIndex;
        showLoadingDialog();
        HttpApi.getTopList(currentListUrl, weekIndex, 5,
                new ListJsonHttpResponseHandler<TopListInfo>(TopListInfo.class) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, String responseBody) {
                        // Only this first request shows a failure toast; a failure of the second
                        // request just dismisses the dialog.
                        dismissLoadingDialog();
                        Toast.makeText(GiftAndPeakedActivity.this, "获取数据失败",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLogicFail(int errorCode, String code,
                                            String responseBody, String message) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onLogicSuccess(String rawMsg,
                                               List<TopListInfo> topLists) {
                        if (week != weekIndex) {
                            return;
                        }
                        // A null or empty reply leaves the first tab with no rows instead of
                        // keeping the previous week's rows.
                        firstTabItems.clear();
                        if (topLists != null && !topLists.isEmpty()) {
                            List<TopGiftData> list = new ArrayList<TopGiftData>();
                            for (TopListInfo topListInfo : topLists) {
                                // Example: two groups with 3 and 2 users give 7 rows in the order
                                // header, 1, 2, 3, header, 1, 2. Type 0 rows carry only the
                                // group's rank target data, and type 1 rows carry one user.
                                TopGiftData header = new TopGiftData();
                                header.setType(0);
                                header.setRankTargetData(topListInfo
                                        .getRankTargetData());
                                list.add(header);

                                // A group with a null rank list still contributes its header row.
                                if (topListInfo.getRankList() != null) {
                                    int position = 0;
                                    for (TopUser topUser : topListInfo
                                            .getRankList()) {
                                        // Numbering restarts at 1 in each group, because position
                                        // is reset per group. The number is written into the
                                        // TopUser itself, which the type 1 row then wraps.
                                        topUser.setPosition(++position);
                                        TopGiftData item = new TopGiftData();
                                        item.setType(1);
                                        item.setTopUser(topUser);
                                        list.add(item);
                                    }
                                }
                            }

                            firstTabItems = list;
                        }

                        // Rebuilds the adapter for the selected tab, even when that is the second
                        // tab, whose rows this reply did not change.
                        refreshList();
                        dismissLoadingDialog();
                    }
                });

        // Mirrors the first request with the other id group and fills secondTabItems instead.
        HttpApi.getTopList(alternateListUrl, weekIndex, 5,
                new ListJsonHttpResponseHandler<TopListInfo>(TopListInfo.class) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, String responseBody) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onLogicFail(int errorCode, String code,
                                            String responseBody, String message) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onLogicSuccess(String rawMsg,
                                               List<TopListInfo> topLists) {
                        if (week != weekIndex) {
                            return;
                        }
                        secondTabItems.clear();
                        if (topLists != null && !topLists.isEmpty()) {
                            List<TopGiftData> list = new ArrayList<TopGiftData>();
                            for (TopListInfo topListInfo : topLists) {
                                TopGiftData header = new TopGiftData();
                                header.setType(0);
                                header.setRankTargetData(topListInfo
                                        .getRankTargetData());
                                list.add(header);

                                if (topListInfo.getRankList() != null) {
                                    int position = 0;
                                    for (TopUser topUser : topListInfo
                                            .getRankList()) {
                                        topUser.setPosition(++position);
                                        TopGiftData item = new TopGiftData();
                                        item.setType(1);
                                        item.setTopUser(topUser);
                                        list.add(item);
                                    }
                                }
                            }

                            secondTabItems = list;
                        }

                        refreshList();
                        dismissLoadingDialog();
                    }
                });

    }

    /**
     * Fills the reward panel from the pair of topListType and selectedTab. The pairs 1/1 and 2/1
     * describe the first tab's rewards, and 1/2 and 2/2 describe the second tab's. Any other pair
     * leaves the panel unchanged.
     */
    private void updateRewardViews() {
        if (topListType == 1) {
            switch (selectedTab) {
                case 1:// 红人
                    rewardTitle.setText("红人奖励");
                    rewardIntro.setText("收到礼物第一主播或用户可获得：");
                    rewardImage1.setImageDrawable(getResources().getDrawable(
                            R.drawable.top_hot_small));
                    rewardText1.setText("小编推荐7日");
                    rewardImage2.setImageDrawable(getResources().getDrawable(
                            R.drawable.top_orange_small));
                    rewardText2.setText("橙币20万");
                    break;
                case 2:// 达人
                    rewardTitle.setText("达人奖励");
                    rewardIntro.setText("送出礼物第一主播或用户可获得：");
                    rewardImage1.setImageDrawable(getResources().getDrawable(
                            R.drawable.top_hot_man));
                    rewardText1.setText("达人勋章7天");
                    rewardImage2.setImageDrawable(getResources().getDrawable(
                            R.drawable.top_daren_small));
                    rewardText2.setText("达人座驾7天");
                    break;
                default:
                    break;
            }

        } else if (topListType == 2) {
            switch (selectedTab) {
                case 1:// 红人
                    rewardTitle.setText("红人奖励");
                    rewardIntro.setText("收到礼物数量第一主播或用户可获得：");
                    rewardImage1.setImageDrawable(getResources().getDrawable(
                            R.drawable.top_award_man));
                    rewardText1.setText("红人勋章7天");
                    rewardImage2.setImageDrawable(getResources().getDrawable(
                            R.drawable.top_orange_small));
                    rewardText2.setText("橙币50万");
                    break;
                case 2:// 明星
                    rewardTitle.setText("明星奖励");
                    rewardIntro.setText("送出礼物数量第一主播或用户可获得：");
                    rewardImage1.setImageDrawable(getResources().getDrawable(
                            R.drawable.top_star));
                    rewardText1.setText("明星勋章7天");
                    rewardImage2.setImageDrawable(getResources().getDrawable(
                            R.drawable.top_star_small));
                    rewardText2.setText("明星座驾7天");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The null and isShowing checks let the week-row clicks call this whether or not the popup was
     * ever shown.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Builds a fresh TopAdapter around the cached list rather than updating the old one, which is
     * how a tab click shows the other rows without a request. If selectedTab were neither 1 nor 2,
     * the previous adapter, possibly null, would be set again.
     */
    final void refreshList() {
        if (selectedTab == 1) {
            adapter = new TopAdapter(this, firstTabItems);
        } else if (selectedTab == 2) {
            adapter = new TopAdapter(this, secondTabItems);
        }

        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightll:
                // The check marks are only set here, just before showing, so they always reflect
                // the week last chosen.
                if (weekIndex == 0) {
                    thisWeekCheck.setVisibility(View.VISIBLE);
                    lastWeekCheck.setVisibility(View.INVISIBLE);
                } else {
                    thisWeekCheck.setVisibility(View.INVISIBLE);
                    lastWeekCheck.setVisibility(View.VISIBLE);
                }

                if (popupWindow != null) {
                    popupWindow.showAsDropDown(rightLayout);
                }
                break;
            case R.id.curPopular:
                // Reloads only when the week actually changes. The label and dismissal run either
                // way, so picking the already-selected week just closes the popup.
                if (weekIndex != 0) {
                    weekIndex = 0;
                    loadTopList();
                }
                timeText.setText("本周");
                dismissPopup();
                break;
            case R.id.lastPopular:
                if (weekIndex != 1) {
                    weekIndex = 1;
                    loadTopList();
                }
                timeText.setText("上周");
                dismissPopup();
                break;
            case R.id.hotMan:
                // Tab clicks never request data. They switch selectedTab, update the rewards and
                // rebuild the adapter from that tab's cached rows.
                hotManTab.setSelected(true);
                daManTab.setSelected(false);
                selectedTab = 1;
                updateRewardViews();
                refreshList();
                break;
            case R.id.daMan:
                hotManTab.setSelected(false);
                daManTab.setSelected(true);
                selectedTab = 2;
                updateRewardViews();
                refreshList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_detail);

        // Must follow setContentView and precede any use of fields such as titleText, since
        // injection fills them from the content view.
        ButterKnife.inject(this);
        topListType = getIntent().getIntExtra("top_list_title_type", -1);
        if (topListType == 1) {
            titleText.setText(getString(R.string.top_hot));
            hotManTab.setText("红人");
            daManTab.setText("达人");
        } else if (topListType == 2) {
            titleText.setText(getString(R.string.top_peak));
            hotManTab.setText("红人");
            daManTab.setText("明星");
        }
        backButton.setOnClickListener(this);
        hotManTab.setOnClickListener(this);
        daManTab.setOnClickListener(this);
        rightLayout.setOnClickListener(this);

        // adapter is still null here, so the list stays empty until a reply or a tab click runs
        // refreshList.
        listView.setAdapter(adapter);

        if (popupWindow == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View contentView = inflater
                    .inflate(R.layout.item_top_popupwindow, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            thisWeekItem = (LinearLayout) contentView
                    .findViewById(R.id.curPopular);
            thisWeekCheck = (ImageView) contentView
                    .findViewById(R.id.curPopular_iv);
            lastWeekItem = (LinearLayout) contentView
                    .findViewById(R.id.lastPopular);
            lastWeekCheck = (ImageView) contentView
                    .findViewById(R.id.lastPopular_iv);

            // Both week rows route back into onClick, where their ids curPopular and lastPopular
            // select the week.
            thisWeekItem.setOnClickListener(this);
            lastWeekItem.setOnClickListener(this);
        }
        popupWindow.isShowing();

        // Matches the initial selectedTab value of 1.
        hotManTab.setSelected(true);
        daManTab.setSelected(false);

        // Runs before any data arrives, so the reward panel matches the first tab at once.
        updateRewardViews();

        // Any topListType other than 1, including the -1 default, uses the peak list's id groups.
        if (topListType == 1) {
            currentListUrl = TopListsActivity.giftHotManRankIds;
            alternateListUrl = TopListsActivity.giftDaManRankIds;
        } else {
            currentListUrl = TopListsActivity.peakHotManRankIds;
            alternateListUrl = TopListsActivity.peakStarRankIds;
        }

        // Must follow the id-group assignment, because both requests read currentListUrl and
        // alternateListUrl when they start.
        loadTopList();
        // Matches the initial weekIndex of 0.
        timeText.setText("本周");
    }
}
