package tv.cylenor.chengxing.fragments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class LiveShowFragment$1 implements OnRefreshListener2<ListView>
{
	final LiveShowFragment fragment;

	LiveShowFragment$1(LiveShowFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Pull-down reloads every section and restarts the show list at page 1.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		fragment.loadBanners();
		fragment.loadRecommends();
		fragment.loadLiveList();
		fragment.loadShows(false);
	}

	/**
	 * Pull-up only fetches the next page of shows.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		fragment.loadShows(true);
	}
}
