/*
 * Binds five view fields of a PayActivity to views in its layout. inject finds each required view
 * in source by resource id, casts it to the field's type and assigns it; reset clears the same
 * five fields.
 */
package tv.cylenor.chengxing.activities;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import tv.cylenor.chengxing.R;

public class PayActivity$$ViewInjector<T extends PayActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    // The quoted field name goes with each lookup and cast so that a failure can name the field it
    // concerns.
    target.icBack = finder.castView(finder.findRequiredView(source, R.id.ic_back, "field 'icBack'"), R.id.ic_back, "field 'icBack'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.wealth = finder.castView(finder.findRequiredView(source, R.id.wealth, "field 'wealth'"), R.id.wealth, "field 'wealth'");
    target.icPay = finder.castView(finder.findRequiredView(source, R.id.ic_pay, "field 'icPay'"), R.id.ic_pay, "field 'icPay'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Nulls exactly the fields inject set, so the target no longer holds references to the views.
   */
  @Override public void reset(T target) {
    target.icBack = null;
    target.title = null;
    target.wealth = null;
    target.icPay = null;
    target.recyclerView = null;
  }
}
