package tv.cylenor.chengxing.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

/**
 * Assigns the activity's view fields directly, so those fields must stay non-private and this
 * class must stay in the same package.
 */
public class PayChannelActivity$$ViewInjector<T extends tv.cylenor.chengxing.activities.PayChannelActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if the view is absent, so every field is non-null once inject
		// returns.
		view = finder.findRequiredView(source, 2131493021, "field 'icBack'");
		target.icBack = finder.castView(view, 2131493021, "field 'icBack'");
		view = finder.findRequiredView(source, 2131492948, "field 'title'");
		target.title = finder.castView(view, 2131492948, "field 'title'");
		view = finder.findRequiredView(source, 2131493317, "field 'rightAction'");
		target.rightAction = finder.castView(view, 2131493317, "field 'rightAction'");
		view = finder.findRequiredView(source, 2131493058, "field 'channelBox'");
		target.channelBox = finder.castView(view, 2131493058, "field 'channelBox'");
		view = finder.findRequiredView(source, 2131493053, "field 'wealth'");
		target.wealth = finder.castView(view, 2131493053, "field 'wealth'");
	}

	/**
	 * Nulls the bindings so the activity stops referencing its views.
	 */
	@Override public void reset(T target) {
		target.icBack = null;
		target.title = null;
		target.rightAction = null;
		target.channelBox = null;
		target.wealth = null;
	}
}
