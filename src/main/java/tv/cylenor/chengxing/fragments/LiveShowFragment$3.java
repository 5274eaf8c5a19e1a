package tv.cylenor.chengxing.fragments;

import java.util.List;

import org.apache.http.Header;

import tv.cylenor.chengxing.data.ShowInfo;
import tv.cylenor.chengxing.http.ListJsonHttpResponseHandler;

class LiveShowFragment$3 extends ListJsonHttpResponseHandler<ShowInfo>
{
	final LiveShowFragment fragment;

	LiveShowFragment$3(final LiveShowFragment fragment, Class type)
	{
		super(type);
		this.fragment = fragment;
	}

	/**
	 * Failures are ignored here, so the recommendations already shown stay as they are.
	 */
	@Override
	public void onFailure(int code, Header[] headers, Throwable throwable, String msg)
	{
	}

	@Override
	public void onLogicFail(int code, String data, String title, String msg)
	{
	}

	@Override
	public void onLogicSuccess(String msg, List<ShowInfo> data)
	{
		// A null or empty result leaves the current recommendations unchanged.
		if (data != null && !data.isEmpty())
		{
			fragment.recommendLayout.setRecommedData(data);
		}
	}
}
