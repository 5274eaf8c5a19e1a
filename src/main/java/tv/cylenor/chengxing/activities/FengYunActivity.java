/*
 * Shows a leaderboard screen with three ranking tabs (popularity, celebrity, red) over four
 * periods (this or last week or month). onCreate binds the views, builds the period popup once and
 * loads all three lists. loadTopLists fires three independent requests, and each success fills its
 * own cached list. refreshList then shows whichever cache tabType points at. Period clicks in the
 * popup reset periodType and lastPeriod, re-pick the rank ids and reload. Tab clicks only switch
 * the shown cache and the reward panel, so they make no network request.
 */
package tv.cylenor.chengxing.activities;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import tv.cylenor.chengxing.adapters.TopPeopleAdapter;
import tv.cylenor.chengxing.data.TopListInfo;
import tv.cylenor.chengxing.data.TopUser;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ListJsonHttpResponseHandler;

public class FengYunActivity extends BaseActivity implements View.OnClickListener {

	ImageView back;
	ListView listView;
	LinearLayout rightll;
	TextView timeTv;
	TextView popularityTab;
	TextView celebrityTab;
	TextView redTab;

	TextView rewardTitle;
	TextView rewardIntro;
	ImageView rewardImage1;
	TextView rewardText1;
	ImageView rewardImage2;
	TextView rewardText2;
	ImageView rewardImage3;
	TextView rewardText3;

	private int periodType = 0;// 0,1, 周，月
	private int lastPeriod = 0;// 0 1 本，上

	private PopupWindow popupWindow;
	private LinearLayout thisWeekLayout;
	private LinearLayout thisMonthLayout;
	private LinearLayout lastWeekLayout;
	private LinearLayout lastMonthLayout;

	/**
	 * Selected tab: 1 popularity, 2 celebrity, 3 red; updateRewardViews and refreshList both
	 * branch on it.
	 */
	private int tabType = 1;
	/**
	 * Rank ids read from TopListsActivity static fields; updateRankUrls sets them, and
	 * loadTopLists must see them set first.
	 */
	private String popularityUrl;
	private String redUrl;
	private String celebrityUrl;
	/**
	 * Per-tab caches; a successful response replaces the whole list, so refreshList always wraps
	 * the latest one.
	 */
	List<TopUser> popularityUsers = new ArrayList<TopUser>();
	List<TopUser> redUsers = new ArrayList<TopUser>();
	List<TopUser> celebrityUsers = new ArrayList<TopUser>();

	private TopPeopleAdapter adapter;

	// 0 本周, 1 本月, 2 上周, 3 上月
	private int selectedPeriod = 0;
	/**
	 * Indexed by the same 0–3 codes as selectedPeriod, matching the popup rows in that order.
	 */
	private ImageView[] checkMarks = new ImageView[4];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fengyun);
		// Must follow setContentView so the views exist, and precede the listener calls below,
		// which would otherwise hit null fields.
		ButterKnife.inject(this);
		back.setOnClickListener(this);
		rightll.setOnClickListener(this);
		popularityTab.setOnClickListener(this);
		celebrityTab.setOnClickListener(this);
		redTab.setOnClickListener(this);
		// The popup content is inflated here, and its four rows route clicks to the same onClick
		// as the screen's own views.
		if (popupWindow == null) {
			View contentView = LayoutInflater.from(this).inflate(
					R.layout.popup_menu, null);
			popupWindow = new PopupWindow(contentView,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			popupWindow.setOutsideTouchable(false);
			popupWindow.setFocusable(true);
			// A non-null background lets the focusable popup be dismissed by the platform, for
			// example by the back key, in addition to dismissPopup.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			thisWeekLayout = (LinearLayout) contentView
					.findViewById(R.id.this_week);
			thisMonthLayout = (LinearLayout) contentView
					.findViewById(R.id.this_month);
			lastWeekLayout = (LinearLayout) contentView
					.findViewById(R.id.last_week);
			lastMonthLayout = (LinearLayout) contentView
					.findViewById(R.id.last_month);

			checkMarks[0] = (ImageView) contentView
					.findViewById(R.id.this_week_check_mark);
			checkMarks[1] = (ImageView) contentView
					.findViewById(R.id.this_month_check_mark);
			checkMarks[2] = (ImageView) contentView
					.findViewById(R.id.last_week_check_mark);
			checkMarks[3] = (ImageView) contentView
					.findViewById(R.id.last_month_check_mark);

			thisWeekLayout.setOnClickListener(this);
			thisMonthLayout.setOnClickListener(this);
			lastWeekLayout.setOnClickListener(this);
			lastMonthLayout.setOnClickListener(this);
		}
		popupWindow.isShowing();

		// Initial UI matches the field defaults: tabType 1 (popularity) and selectedPeriod 0 (this
		// week).
		popularityTab.setSelected(true);
		celebrityTab.setSelected(false);
		redTab.setSelected(false);
		updateRewardViews();
		// updateRankUrls has to run before loadTopLists, because the requests read the rank id
		// fields it sets.
		updateRankUrls();
		loadTopLists();
		timeTv.setText("本周");
	}

	/**
	 * Fills the reward panel for the current tabType. The third image and text are filled but
	 * hidden in all three cases, so only two rewards ever show. A tabType outside 1–3 leaves the
	 * panel unchanged.
	 */
	private void updateRewardViews() {
		switch (tabType) {
		case 1:
			rewardTitle.setText("人气奖励");
			rewardIntro.setText("收到星星周前3和月前5主播可获得：");
			rewardImage1.setImageDrawable(getResources().getDrawable(
					R.drawable.jiangbei4));
			rewardText1.setText("小编推荐");

			rewardImage2.setImageDrawable(getResources().getDrawable(
					R.drawable.jiangbei1));
			rewardText2.setText("橙币30/20/10/5/5万");

			rewardImage3.setImageDrawable(getResources().getDrawable(
					R.drawable.jiangbei1));
			rewardText3.setText("橙币20万");
			rewardImage3.setVisibility(View.GONE);
			rewardText3.setVisibility(View.GONE);
			break;
		case 2:
			rewardTitle.setText("名人奖励");
			rewardIntro.setText("送出贡献值第一主播或用户可获得：");
			rewardImage1.setImageDrawable(getResources().getDrawable(
					R.drawable.fengyun_jiangbei_01));
			rewardText1.setText("风云勋章30天");

			rewardImage2.setImageDrawable(getResources().getDrawable(
					R.drawable.fengyun_jiangbei_01));
			rewardText2.setText("风云勋章7天");

			rewardImage3.setImageDrawable(getResources().getDrawable(
					R.drawable.jiangbei1));
			rewardText3.setText("橙币20万");

			rewardImage3.setVisibility(View.GONE);
			rewardText3.setVisibility(View.GONE);
			break;
		case 3:
			rewardTitle.setText("红人奖励");
			rewardIntro.setText("收到魅力值第一主播或用户可获得：");
			rewardImage1.setImageDrawable(getResources().getDrawable(
					R.drawable.fengyun_jiangbei_01));
			rewardText1.setText("风云勋章30天");

			rewardImage2.setImageDrawable(getResources().getDrawable(
					R.drawable.fengyun_jiangbei_01));
			rewardText2.setText("风云勋章7天");

			rewardImage3.setImageDrawable(getResources().getDrawable(
					R.drawable.jiangbei1));
			rewardText3.setText("橙币20万");
			rewardImage3.setVisibility(View.GONE);
			rewardText3.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Three requests go out at once, each with its rank id, the current lastPeriod and 10. The
	 * first callback to arrive dismisses the loading dialog, so later ones may still be pending
	 * after it closes. All three responses call refreshList, which shows only the current tab's
	 * list.
	 */
	private void loadTopLists() {
		showLoadingDialog();
		HttpApi.getTopList(popularityUrl, lastPeriod, 10,
				new ListJsonHttpResponseHandler<TopListInfo>(TopListInfo.class) {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String responseString) {
						dismissLoadingDialog();
						// Only the popularity request reports a failure to the user.
						Toast.makeText(FengYunActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onLogicFail(int logicCode,
							String code, String responseBody,
							String message) {
						dismissLoadingDialog();
					}

					@Override
					public void onLogicSuccess(String message,
							List<TopListInfo> data) {
						// Clearing first means an empty or null response leaves the tab empty
						// instead of showing the previous period's users. A non-empty one is
						// flattened from every TopListInfo's rank list, and null rank lists are
						// skipped.
						popularityUsers.clear();
						if (data != null && !data.isEmpty()) {
							List<TopUser> temp = new ArrayList<TopUser>();
							for (TopListInfo info : data) {
								if (info.getRankList() != null) {
									temp.addAll(info.getRankList());
								}
							}
							popularityUsers = temp;
						}
						refreshList();
						dismissLoadingDialog();
					}
				});

		HttpApi.getTopList(celebrityUrl, lastPeriod, 10,
				new ListJsonHttpResponseHandler<TopListInfo>(TopListInfo.class) {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String responseString) {
						dismissLoadingDialog();
					}

					@Override
					public void onLogicFail(int logicCode,
							String code, String responseBody,
							String message) {
						dismissLoadingDialog();
					}

					@Override
					public void onLogicSuccess(String message,
							List<TopListInfo> data) {
						// Same flatten-and-replace as the popularity handler, into the celebrity
						// cache.
						celebrityUsers.clear();
						if (data != null && !data.isEmpty()) {
							List<TopUser> temp = new ArrayList<TopUser>();
							for (TopListInfo info : data) {
								if (info.getRankList() != null) {
									temp.addAll(info.getRankList());
								}
							}
							celebrityUsers = temp;
						}
						refreshList();
						dismissLoadingDialog();
					}
				});

		HttpApi.getTopList(redUrl, lastPeriod, 10,
				new ListJsonHttpResponseHandler<TopListInfo>(TopListInfo.class) {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String responseString) {
						dismissLoadingDialog();
					}

					@Override
					public void onLogicFail(int logicCode,
							String code, String responseBody,
							String message) {
						dismissLoadingDialog();
					}

					@Override
					public void onLogicSuccess(String message,
							List<TopListInfo> data) {
						// Same flatten-and-replace as the popularity handler, into the red cache.
						redUsers.clear();
						if (data != null && !data.isEmpty()) {
							List<TopUser> temp = new ArrayList<TopUser>();
							for (TopListInfo info : data) {
								if (info.getRankList() != null) {
									temp.addAll(info.getRankList());
								}
							}
							redUsers = temp;
						}
						refreshList();
						dismissLoadingDialog();
					}
				});
	}

	/**
	 * Only periodType picks the URLs: the week rank ids or the month ones. Current versus previous
	 * is sent separately as lastPeriod.
	 */
	private void updateRankUrls() {
		// Example: periodType 1 selects all three month ids, whichever tab is shown.
		if (periodType == 0) {
			popularityUrl = TopListsActivity.popularityWeekRankId;
		} else {
			popularityUrl = TopListsActivity.popularityMonthRankId;
		}
		if (periodType == 0) {
			celebrityUrl = TopListsActivity.celebrityWeekRankId;
		} else {
			celebrityUrl = TopListsActivity.celebrityMonthRankId;
		}
		if (periodType == 0) {
			redUrl = TopListsActivity.redWeekRankId;
		} else {
			redUrl = TopListsActivity.redMonthRankId;
		}
	}

	/**
	 * Guarded so the handlers can call it even when the popup is not showing.
	 */
	private void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing())
			popupWindow.dismiss();
	}

	/**
	 * Builds a new adapter around the current tab's cache each time instead of mutating an
	 * existing one. This is why replacing a cache list in a response handler takes effect. A
	 * tabType outside 1–3 keeps the previous adapter.
	 */
	final void refreshList() {

		if (tabType == 1) {// 人气
			adapter = new TopPeopleAdapter(this, popularityUsers);
		} else if (tabType == 2) {// 名人
			adapter = new TopPeopleAdapter(this, celebrityUsers);
		} else if (tabType == 3) {// 红人
			adapter = new TopPeopleAdapter(this, redUsers);
		}

		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Handles the activity's views and the popup rows through one listener, told apart by view
		// id.
		switch (v.getId()) {
		case R.id.left_img_btn:
			finish();
			break;
		// Each period maps onto two fields: this week (0,0), this month (1,0), last week (0,1),
		// last month (1,1), as periodType then lastPeriod. Example: the last-month row sets
		// periodType 1 and lastPeriod 1, which picks the month ids with the previous-period flag.
		case R.id.this_week:
			periodType = 0;
			lastPeriod = 0;
			dismissPopup();
			updateRankUrls();
			// Reloads only when the period actually changes. Tapping the already-selected row just
			// closes the popup.
			if (selectedPeriod != 0) {
				selectedPeriod = 0;
				loadTopLists();
			}
			timeTv.setText("本周");
			break;
		case R.id.this_month:
			periodType = 1;
			lastPeriod = 0;
			dismissPopup();
			updateRankUrls();
			if (selectedPeriod != 1) {
				selectedPeriod = 1;
				loadTopLists();
			}
			timeTv.setText("本月");
			break;
		case R.id.last_week:
			periodType = 0;
			lastPeriod = 1;
			dismissPopup();
			updateRankUrls();
			if (selectedPeriod != 2) {
				selectedPeriod = 2;
				loadTopLists();
			}
			timeTv.setText("上周");
			break;
		case R.id.last_month:
			periodType = 1;
			lastPeriod = 1;
			dismissPopup();
			updateRankUrls();
			if (selectedPeriod != 3) {
				selectedPeriod = 3;
				loadTopLists();
			}
			timeTv.setText("上月");
			break;

		// Tab switches reuse the cached lists without a new request, so all three tabs reflect the
		// last loaded period.
		case R.id.rq_tv:
			popularityTab.setSelected(true);
			celebrityTab.setSelected(false);
			redTab.setSelected(false);
			tabType = 1;
			updateRewardViews();
			refreshList();
			break;
		case R.id.mr_tv:
			popularityTab.setSelected(false);
			celebrityTab.setSelected(true);
			redTab.setSelected(false);
			tabType = 2;
			updateRewardViews();
			updateRankUrls();
			refreshList();

			break;
		case R.id.hr_tv:
			popularityTab.setSelected(false);
			celebrityTab.setSelected(false);
			redTab.setSelected(true);
			tabType = 3;
			updateRewardViews();
			updateRankUrls();
			refreshList();
			break;

		// Opens the period popup under the period selector, first marking only the current
		// selectedPeriod row.
		case R.id.rightll:
			// INVISIBLE rather than GONE keeps the rows the same width whichever one is checked.
			for (int i = 0; i < 4; i++) {
				if (i == selectedPeriod) {
					checkMarks[i].setVisibility(View.VISIBLE);
				} else {
					checkMarks[i].setVisibility(View.INVISIBLE);
				}
			}
			if (popupWindow != null) {

				popupWindow.showAsDropDown(rightll);
			}
			updateRankUrls();
			break;
		}
	}

}
