package tv.cylenor.chengxing.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.adapters.LivingShowAdapter;
import tv.cylenor.chengxing.data.BannerInfo;
import tv.cylenor.chengxing.data.ShowInfo;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.views.BannerLayout;
import tv.cylenor.chengxing.views.LiveListLayout;
import tv.cylenor.chengxing.views.RecommendLayout;

public class LiveShowFragment extends BaseFragment
{
	PullToRefreshListView listView;

	private LivingShowAdapter adapter;

	BannerLayout bannerLayout;
	LiveListLayout liveListLayout;
	RecommendLayout recommendLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_live, container, false);
		ButterKnife.inject(this, view);
		
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new LiveShowFragment$1(this));
		View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_live_show, null);
		// The header is added before refreshAdapter() sets the adapter, because older Android
		// ListViews reject addHeaderView() once an adapter is set.
		listView.getRefreshableView().addHeaderView(header);
		
		bannerLayout = (BannerLayout) header.findViewById(R.id.banners);
		recommendLayout = (RecommendLayout) header.findViewById(R.id.recommends);
		liveListLayout = (LiveListLayout) header.findViewById(R.id.lives);
		
		// Header views are found above, so the load callbacks can use bannerLayout,
		// recommendLayout and liveListLayout.
		refreshAdapter();
		loadRecommends();
		loadLiveList();
		loadShows(false);
		loadBanners();
		return view;
	}

	int page = 1;
	boolean loading = false;
	List<ShowInfo> shows = new ArrayList<ShowInfo>();

	/**
	 * Loads one page of hot shows. With loadMore false it restarts at page 1 and empties shows
	 * first, so results replace the list instead of appending.
	 */
	final void loadShows(final boolean loadMore)
	{
		if (loading == true)
		{
			return;
		}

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
		// The page counter only advances in the success handler, after a full page arrives.
		HttpApi.getHotLiveList(page, new LiveShowFragment$2(this, ShowInfo.class));
	}

	final void loadRecommends()
	{
		// Asks for 5 recommendations. The handler shows the list as returned.
		HttpApi.getRecommendList(5, new LiveShowFragment$3(this, ShowInfo.class));
	}

	final void loadLiveList()
	{
		// Asks for 5 live entries. The handler displays at most the first 3.
		HttpApi.getLiveList(5, new LiveShowFragment$4(this, ShowInfo.class));
	}

	/**
	 * The adapter is created once, around the shows list. Later calls only notify it of changes.
	 */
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
		HttpApi.getAdvertList(new LiveShowFragment$5(this, BannerInfo.class));
	}

}
