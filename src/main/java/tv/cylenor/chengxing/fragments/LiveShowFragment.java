/*
 * Builds a live-show screen: a pull-to-refresh list whose header holds banner, recommendation and
 * live-now sections above a paged list of hot shows. onCreateView and a pull-down fire all four
 * HTTP requests, each answered by its own handler, while a pull-up asks only for the next page of
 * shows. The fields page, loading and shows are shared by loadShows and HotShowsHandler: loadShows
 * sets loading, and the handler clears it, appends rows and advances page. Handlers hold the
 * fragment and write straight into its views, so those views must be bound before any response
 * arrives.
 */
package tv.cylenor.chengxing.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.adapters.LivingShowAdapter;
import tv.cylenor.chengxing.data.BannerInfo;
import tv.cylenor.chengxing.data.ShowInfo;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ListJsonHttpResponseHandler;
import tv.cylenor.chengxing.utils.AppUtil;
import tv.cylenor.chengxing.views.BannerLayout;
import tv.cylenor.chengxing.views.LiveListLayout;
import tv.cylenor.chengxing.views.RecommendLayout;

public class LiveShowFragment extends BaseFragment
{
	/**
	 * Assigned by the view injector inside onCreateView, so it is null before then.
	 */
	PullToRefreshListView listView;

	/**
	 * Created once over the shows list, so shows must stay the same list object for later updates
	 * to reach the list.
	 */
	private LivingShowAdapter adapter;

	BannerLayout bannerLayout;
	LiveListLayout liveListLayout;
	RecommendLayout recommendLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_live, container, false);
		ButterKnife.inject(this, view);
		
		// BOTH lets a pull-down reload everything and a pull-up fetch the next page.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new ShowsRefreshListener(this));
		// The header goes on the inner ListView, so the banner, recommend and live sections scroll
		// with the show rows.
		View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_live_show, null);
		listView.getRefreshableView().addHeaderView(header);
		
		bannerLayout = (BannerLayout) header.findViewById(R.id.banners);
		recommendLayout = (RecommendLayout) header.findViewById(R.id.recommends);
		liveListLayout = (LiveListLayout) header.findViewById(R.id.lives);
		
		// The adapter is attached before any data arrives, then the four requests run
		// independently.
		refreshAdapter();
		loadRecommends();
		loadLiveList();
		loadShows(false);
		loadBanners();
		return view;
	}

	/**
	 * page is the 1-based page to request next, and loading is true while a hot-show request is
	 * outstanding.
	 */
	int page = 1;
	boolean loading = false;
	List<ShowInfo> shows = new ArrayList<ShowInfo>();

	final void loadShows(final boolean loadMore)
	{
		// A request made while another is outstanding is dropped, so the same page is never
		// fetched twice or out of order.
		if (loading == true)
		{
			return;
		}

		// A full reload empties the list at once, so it stays blank until the first page returns.
		if (!loadMore)
		{
			page = 1;
			shows.clear();
			refreshAdapter();
			// switching the mode back to BOTH re-enables pull-up loading after the last page
			listView.setMode(Mode.PULL_FROM_START);
			listView.setMode(Mode.BOTH);
		}

		loading = true;
		// page is sent as it stands; HotShowsHandler advances it only after a full page comes
		// back.
		HttpApi.getHotLiveList(page, new HotShowsHandler(this, ShowInfo.class));
	}

	final void loadRecommends()
	{
		// Failures here are ignored by RecommendsHandler, so the section keeps whatever it showed
		// before.
		HttpApi.getRecommendList(5, new RecommendsHandler(this, ShowInfo.class));
	}

	final void loadLiveList()
	{
		HttpApi.getLiveList(5, new LivesHandler(this, ShowInfo.class));
	}

	final void refreshAdapter()
	{
		if (adapter == null)
		{
			adapter = new LivingShowAdapter(getActivity(), shows);
			listView.setAdapter(adapter);
		}
		else
		{
			adapter.notifyDataSetChanged();
		}
	}

	public final void loadBanners()
	{
		HttpApi.getAdvertList(new BannersHandler(this, BannerInfo.class));
	}

	static class ShowsRefreshListener implements OnRefreshListener2<ListView>
	{
		final LiveShowFragment fragment;

		ShowsRefreshListener(LiveShowFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
		{
			// A pull-down reloads every header section as well as the shows.
			fragment.loadBanners();
			fragment.loadRecommends();
			fragment.loadLiveList();
			fragment.loadShows(false);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
		{
			// Keeps page and shows, so the new rows are appended after the current ones.
			fragment.loadShows(true);
		}
	}

	static class HotShowsHandler extends ListJsonHttpResponseHandler<ShowInfo>
	{
		final LiveShowFragment fragment;

		HotShowsHandler(final LiveShowFragment fragment, Class type)
		{
			super(type);
			this.fragment = fragment;
		}

		@Override
		public void onLogicSuccess(String msg, List<ShowInfo> data)
		{
			// The success toast appears only after a user pull-down (a pull-up asks for page 2 or later),
			// not after the first load.
			if (fragment.listView.isRefreshing())
			{
				fragment.listView.onRefreshComplete();
				if (fragment.page == 1) AppUtil.showToast(fragment.getActivity(), "刷新成功");
			}

			// A null or empty result appends nothing, but the adapter is still refreshed and
			// loading is still released.
			if (data != null && !data.isEmpty())
			{
				fragment.shows.addAll(data);
			}

			fragment.refreshAdapter();
			fragment.loading = false;

			// A page of fewer than 20 rows is taken as the last one, so pull-up is turned off. For
			// example, 20 rows move page to 2, while 12 rows leave page as it is and set
			// PULL_FROM_START. A final page of exactly 20 rows leaves pull-up on until an empty
			// page arrives.
			if (data == null || data.size() < 20)
			{
				fragment.listView.setMode(Mode.PULL_FROM_START);
			}
			else
			{
				fragment.page += 1;
			}
		}

		@Override
		public void onLogicFail(int status, String code, String responseBody, String message)
		{
			// page is not changed here, so the next attempt asks for the same page again.
			fragment.listView.onRefreshComplete();
			fragment.loading = false;
			Toast.makeText(fragment.getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseBody)
		{
			this.fragment.listView.onRefreshComplete();
			fragment.loading = false;
			// A status code of 0 means no response arrived, so the message points at the network
			// instead.
			if (statusCode == 0)
			{
				Toast.makeText(fragment.getActivity(), "您的网络好像有问题，请检查网络设置", Toast.LENGTH_LONG).show();
			}
			else
			{
				Toast.makeText(fragment.getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	static class RecommendsHandler extends ListJsonHttpResponseHandler<ShowInfo>
	{
		final LiveShowFragment fragment;

		RecommendsHandler(final LiveShowFragment fragment, Class type)
		{
			super(type);
			this.fragment = fragment;
		}

		/**
		 * Failures leave the recommend section as it was.
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseBody)
		{
		}

		@Override
		public void onLogicFail(int status, String code, String responseBody, String message)
		{
		}

		@Override
		public void onLogicSuccess(String msg, List<ShowInfo> data)
		{
			// An empty result also keeps the earlier recommendations.
			if (data != null && !data.isEmpty())
			{
				fragment.recommendLayout.setRecommedData(data);
			}
		}
	}

	static class LivesHandler extends ListJsonHttpResponseHandler<ShowInfo>
	{
		final LiveShowFragment fragment;

		LivesHandler(final LiveShowFragment fragment, Class type)
		{
			super(type);
			this.fragment = fragment;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseBody)
		{
			// The live section is hidden whenever its data cannot be loaded.
			this.fragment.liveListLayout.setVisibility(View.GONE);
		}

		@Override
		public void onLogicFail(int status, String code, String responseBody, String message)
		{
			this.fragment.liveListLayout.setVisibility(View.GONE);
		}

		@Override
		public void onLogicSuccess(String msg, List<ShowInfo> data)
		{
			if (data != null && !data.isEmpty())
			{
				fragment.liveListLayout.setVisibility(View.VISIBLE);

				// At most three live shows are passed on. For example, 5 items give a subList of
				// the first 3, and 2 items are passed whole.
				if (data.size() >= 3)
				{
					fragment.liveListLayout.setLivesData(data.subList(0, 3));
				}
				else
				{
					fragment.liveListLayout.setLivesData(data);
				}
			}
			else
			{
				fragment.liveListLayout.setVisibility(View.GONE);
			}
		}
	}

	static class BannersHandler extends ListJsonHttpResponseHandler<BannerInfo>
	{
		final LiveShowFragment fragment;

		BannersHandler(final LiveShowFragment fragment, Class type)
		{
			super(type);
			this.fragment = fragment;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseBody)
		{
			Log.e("living", "[code code:" + statusCode + ",msg:" + throwable.getMessage() + "]");
			fragment.bannerLayout.setVisibility(View.GONE);
		}

		@Override
		public void onLogicFail(int status, String code, String responseBody, String message)
		{
			Log.e("living", "[code code:" + status + ",msg:" + message + "]");
			fragment.bannerLayout.setVisibility(View.GONE);
		}

		@Override
		public void onLogicSuccess(String msg, List<BannerInfo> data)
		{
			Log.d("living", "Advert:" + msg);
			if (data != null && !data.isEmpty())
			{
				fragment.bannerLayout.setVisibility(View.VISIBLE);
				// At most six banners are passed on. For example, 8 give the first 6, and exactly
				// 6 are passed whole.
				if (data.size() > 6)
				{
					fragment.bannerLayout.setBannerData(data.subList(0, 6));
				}
				else
				{
					fragment.bannerLayout.setBannerData(data);
				}
			}
			else
			{
				fragment.bannerLayout.setVisibility(View.GONE);
			}
		}
	}
}
