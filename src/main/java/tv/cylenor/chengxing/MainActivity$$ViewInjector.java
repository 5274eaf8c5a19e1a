/*
 * Fills MainActivity's tabHost, icRecent and icSearch fields from the inflated layout. inject
 * looks up each id and fails, naming the field, if the id is missing; it then casts each view to
 * the field's type. reset sets all three fields back to null.
 */
package tv.cylenor.chengxing;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabhost, "field 'tabHost'");
    target.tabHost = (TabHost) finder.castView(view, R.id.tabhost, "field 'tabHost'");
    view = finder.findRequiredView(source, R.id.ic_recent, "field 'icRecent'");
    target.icRecent = (RelativeLayout) finder.castView(view, R.id.ic_recent, "field 'icRecent'");
    view = finder.findRequiredView(source, R.id.ic_search, "field 'icSearch'");
    target.icSearch = (RelativeLayout) finder.castView(view, R.id.ic_search, "field 'icSearch'");
  }
  @Override public void reset(T target) {
    target.tabHost = null;
    target.icRecent = null;
    target.icSearch = null;
  }
}
