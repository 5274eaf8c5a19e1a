package tv.cylenor.chengxing.fragments;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

import org.apache.http.Header;

import tv.cylenor.chengxing.data.ShowInfo;
import tv.cylenor.chengxing.http.ListJsonHttpResponseHandler;
import tv.cylenor.chengxing.utils.AppUtil;

class LiveShowFragment$2 extends ListJsonHttpResponseHandler<ShowInfo>
{
	final LiveShowFragment fragment;

	LiveShowFragment$2(final LiveShowFragment fragment, Class type)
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

		if (data != null && !data.isEmpty())
		{
			fragment.shows.addAll(data);
		}

		fragment.refreshAdapter();
		fragment.loading = false;

		// A page of fewer than 20 items counts as the last page. For example, 20 items move on to
		// page 2, while 7 items turn off pull-up until a pull-down sets the mode back to BOTH.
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
	public void onLogicFail(int code, String data, String title, String msg)
	{
		fragment.listView.onRefreshComplete();
		fragment.loading = false;
		Toast.makeText(fragment.getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(int code, Header[] headers, Throwable throwable, String msg)
	{
		this.fragment.listView.onRefreshComplete();
		fragment.loading = false;
		// A code of 0 is treated as a network problem rather than a server error.
		if (code == 0)
		{
			Toast.makeText(fragment.getActivity(), "您的网络好像有问题，请检查网络设置", Toast.LENGTH_LONG).show();
		}
		else
		{
			Toast.makeText(fragment.getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
		}
	}
}
