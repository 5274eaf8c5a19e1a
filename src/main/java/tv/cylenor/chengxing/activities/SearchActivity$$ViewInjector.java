package tv.cylenor.chengxing.activities;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SearchActivity$$ViewInjector<T extends SearchActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.icBack = finder.castView(finder.findRequiredView(source, 2131493021, "field 'icBack'"), 2131493021, "field 'icBack'");
    target.title = finder.castView(finder.findRequiredView(source, 2131492948, "field 'title'"), 2131492948, "field 'title'");
    target.emptyView = finder.castView(finder.findRequiredView(source, 2131493066, "field 'emptyView'"), 2131493066, "field 'emptyView'");
    target.rightAction = finder.castView(finder.findRequiredView(source, 2131493317, "field 'rightAction'"), 2131493317, "field 'rightAction'");
    target.searchEdit = finder.castView(finder.findRequiredView(source, 2131493070, "field 'searchEdit'"), 2131493070, "field 'searchEdit'");
    target.listView = finder.castView(finder.findRequiredView(source, 2131493071, "field 'listView'"), 2131493071, "field 'listView'");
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
