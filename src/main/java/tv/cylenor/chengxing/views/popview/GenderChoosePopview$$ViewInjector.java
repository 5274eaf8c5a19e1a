/*
 * Binds the man, women and cancel buttons of the gender layout into a GenderChoosePopview: each id
 * is looked up in the inflated view, cast to the field's type and assigned, and a missing id makes
 * the lookup fail.
 */
package tv.cylenor.chengxing.views.popview;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import tv.cylenor.chengxing.R;

public class GenderChoosePopview$$ViewInjector<T extends GenderChoosePopview> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.man, "field 'man'");
    target.manButton = finder.castView(view, R.id.man, "field 'man'");
    view = finder.findRequiredView(source, R.id.women, "field 'women'");
    target.womenButton = finder.castView(view, R.id.women, "field 'women'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancelButton = finder.castView(view, R.id.cancel, "field 'cancel'");
  }

  /**
   * Clears the three fields that inject filled.
   */
  @Override public void reset(T target) {
    target.manButton = null;
    target.womenButton = null;
    target.cancelButton = null;
  }
}
