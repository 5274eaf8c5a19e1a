package tv.cylenor.chengxing.fragments;

import android.view.View;

import java.util.List;

import org.apache.http.Header;

import tv.cylenor.chengxing.data.ShowInfo;
import tv.cylenor.chengxing.http.ListJsonHttpResponseHandler;

class LiveShowFragment$4 extends ListJsonHttpResponseHandler<ShowInfo>
{
	final LiveShowFragment fragment;

	LiveShowFragment$4(final LiveShowFragment fragment, Class type)
	{
		super(type);
		this.fragment = fragment;
	}

	/**
	 * The live section is hidden on any failure, so no empty block is shown.
	 */
	@Override
	public void onFailure(int code, Header[] headers, Throwable throwable, String msg)
	{
		this.fragment.liveListLayout.setVisibility(View.GONE);
	}

	@Override
	public void onLogicFail(int code, String data, String title, String msg)
	{
		this.fragment.liveListLayout.setVisibility(View.GONE);
	}

	@Override
	public void onLogicSuccess(String msg, List<ShowInfo> data)
	{
		if (data != null && !data.isEmpty())
		{
			fragment.liveListLayout.setVisibility(View.VISIBLE);

			// Only the first 3 entries are shown. subList returns a view of data, not a copy.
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
