/*
 * Fills the fragment's pull-to-refresh list field from the inflated layout. It fails if that
 * required view is absent, and it clears the field again on reset.
 */
package tv.cylenor.chengxing.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tv.cylenor.chengxing.R;

public class LiveShowFragment$$ViewInjector<T extends LiveShowFragment> implements ButterKnife.Injector<T>
{
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source)
	{
		target.listView = (PullToRefreshListView) finder.castView((View)
				finder.findRequiredView(source, R.id.live_list, "field 'listView'"), R.id.live_list, "field 'listView'");
	}

	@Override
	public void reset(T target)
	{
		// Drops the reference to the view, so inject must run again before listView is used.
		target.listView = null;
	}
}
