/*
 * Fills AttentionViewHolder's six widget fields from a row view and can clear them again. inject
 * looks up each id with findRequiredView, which fails with the given description if the id is
 * absent, and then castView converts the view to the field's type. reset sets every field back to
 * null.
 */
package tv.cylenor.chengxing.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import tv.cylenor.chengxing.R;

// Looked up by ButterKnife through the holder's class name plus "$$ViewInjector"
public class AttentionViewHolder$$ViewInjector<T extends AttentionViewHolder> implements Injector<T>{

	@Override
	public void inject(Finder finder, T target, Object source) {
		View view;
		// One local is reused for all six lookups, and each field is assigned right after its own
		// lookup.
		view = finder.findRequiredView(source, R.id.attention_list_avatar, "field 'avatar'");
		target.avatar = finder.castView(view, R.id.attention_list_avatar, "field 'avatar'");
		view = finder.findRequiredView(source, R.id.attention_list_leve, "field 'leve'");
		target.levelIcon = finder.castView(view, R.id.attention_list_leve, "field 'leve'");
		view = finder.findRequiredView(source, R.id.attention_list_name, "field 'name'");
		target.name = finder.castView(view, R.id.attention_list_name, "field 'name'");
		view = finder.findRequiredView(source, R.id.attention_list_onlinetime, "field 'showTime'");
		target.showTime = finder.castView(view, R.id.attention_list_onlinetime, "field 'showTime'");
		view = finder.findRequiredView(source, R.id.attention_list_online, "field 'num'");
		target.num = finder.castView(view, R.id.attention_list_online, "field 'num'");
		view = finder.findRequiredView(source, R.id.attention_list_online_box, "field 'onlineBox'");
		target.onlineBox = finder.castView(view, R.id.attention_list_online_box, "field 'onlineBox'");
	}

	@Override
	public void reset(T target) {
		// After reset the holder no longer references any view from the row.
		target.avatar=null;
		target.levelIcon=null;
		target.name=null;
		target.showTime=null;
		target.num=null;
		target.onlineBox=null;
	}
}
