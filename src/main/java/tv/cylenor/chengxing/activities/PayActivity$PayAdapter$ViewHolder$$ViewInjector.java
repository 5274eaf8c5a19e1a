/*
 * Binds the four view fields of a PayAdapter row holder. inject looks up each required view by id
 * in source, casts it and assigns it; reset clears the same four fields.
 */
package tv.cylenor.chengxing.activities;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import tv.cylenor.chengxing.R;

public class PayActivity$PayAdapter$ViewHolder$$ViewInjector<T extends PayActivity.PayAdapter.ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.payCount = finder.castView(finder.findRequiredView(source, R.id.pay_count, "field 'payCount'"), R.id.pay_count, "field 'payCount'");
    target.chengCoin = finder.castView(finder.findRequiredView(source, R.id.cheng_coin, "field 'chengCoin'"), R.id.cheng_coin, "field 'chengCoin'");
    target.unit = finder.castView(finder.findRequiredView(source, R.id.unit, "field 'unit'"), R.id.unit, "field 'unit'");
    // container is the row view that PayAdapter attaches its click listener to.
    target.container = finder.castView(finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
  }

  /**
   * Nulls exactly the fields inject set, so the holder drops its view references.
   */
  @Override public void reset(T target) {
    target.payCount = null;
    target.chengCoin = null;
    target.unit = null;
    target.container = null;
  }
}
