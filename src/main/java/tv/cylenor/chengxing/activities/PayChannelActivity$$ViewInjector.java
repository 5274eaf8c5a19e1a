/*
 * Binds the five views PayChannelActivity reads to its fields once its layout is set, and clears
 * them on reset. Each lookup fails with the quoted field name when the id is missing from the
 * source or the view cannot be cast to the field's type.
 */
package tv.cylenor.chengxing.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import tv.cylenor.chengxing.R;

public class PayChannelActivity$$ViewInjector<T extends tv.cylenor.chengxing.activities.PayChannelActivity> implements ButterKnife.Injector<T> {
	/**
	 * Each pair first requires the view to exist, then casts it to the target field's type.
	 */
	@Override public void inject(Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.back, "field 'icBack'");
		target.icBack = finder.castView(view, R.id.back, "field 'icBack'");
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.rightAction, "field 'rightAction'");
		target.rightAction = finder.castView(view, R.id.rightAction, "field 'rightAction'");
		view = finder.findRequiredView(source, R.id.channelBox, "field 'channelBox'");
		target.channelBox = finder.castView(view, R.id.channelBox, "field 'channelBox'");
		view = finder.findRequiredView(source, R.id.wealth, "field 'wealth'");
		target.wealth = finder.castView(view, R.id.wealth, "field 'wealth'");
	}

	/**
	 * After reset the activity must not touch these fields until inject runs again.
	 */
	@Override public void reset(T target) {
		target.icBack = null;
		target.title = null;
		target.rightAction = null;
		target.channelBox = null;
		target.wealth = null;
	}
}
