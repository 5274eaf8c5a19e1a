/*
 * Binds the six view fields of a SearchActivity to views in its layout by resource id, and clears
 * them again. inject runs from ButterKnife.inject(this) after the layout is set, and reset nulls
 * the same six fields.
 */
package tv.cylenor.chengxing.activities;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import tv.cylenor.chengxing.R;

public class SearchActivity$$ViewInjector<T extends SearchActivity> implements Injector<T> {
  /**
   * findRequiredView throws when an id is missing, so nothing after that view gets bound. castView
   * casts each view to the field's declared type, and the quoted text only appears in the error
   * message.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    target.icBack = finder.castView(finder.findRequiredView(source, R.id.back, "field 'icBack'"), R.id.back, "field 'icBack'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.emptyView = finder.castView(finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
    target.rightAction = finder.castView(finder.findRequiredView(source, R.id.rightAction, "field 'rightAction'"), R.id.rightAction, "field 'rightAction'");
    target.searchEdit = finder.castView(finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'"), R.id.searchEdit, "field 'searchEdit'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.searchList, "field 'listView'"), R.id.searchList, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.icBack = null;
    target.title = null;
    target.emptyView = null;
    target.rightAction = null;
    target.searchEdit = null;
    target.listView = null;
  }
}
