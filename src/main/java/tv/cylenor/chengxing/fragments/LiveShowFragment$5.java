package tv.cylenor.chengxing.fragments;

import android.util.Log;
import android.view.View;

import java.util.List;

import org.apache.http.Header;

import tv.cylenor.chengxing.data.BannerInfo;
import tv.cylenor.chengxing.http.ListJsonHttpResponseHandler;

class LiveShowFragment$5 extends ListJsonHttpResponseHandler<BannerInfo>
{
	final LiveShowFragment fragment;

	LiveShowFragment$5(final LiveShowFragment fragment, Class type)
	{
		super(type);
		this.fragment = fragment;
	}

	/**
	 * Banners are hidden on a network failure. throwable's message goes to the log.
	 */
	@Override
	public void onFailure(int code, Header[] headers, Throwable throwable, String msg)
	{
		Log.e("living", "[code code:" + code + ",msg:" + throwable.getMessage() + "]");
		fragment.bannerLayout.setVisibility(View.GONE);
	}

	@Override
	public void onLogicFail(int code, String data, String title, String msg)
	{
		Log.e("living", "[code code:" + code + ",msg:" + msg + "]");
		fragment.bannerLayout.setVisibility(View.GONE);
	}

	@Override
	public void onLogicSuccess(String msg, List<BannerInfo> data)
	{
		Log.d("living", "Advert:" + msg);
		if (data != null && !data.isEmpty())
		{
			fragment.bannerLayout.setVisibility(View.VISIBLE);
			// At most 6 banners are passed on. For example, 8 results show the first 6.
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
			// An empty or null list hides the banner area instead of leaving stale banners.
			fragment.bannerLayout.setVisibility(View.GONE);
		}
	}
}
