package tv.cylenor.chengxing.views.popview;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GenderChoosePopview$$ViewInjector<T extends GenderChoosePopview> implements Injector<T> {
  /**
   * Throws if any of the three views is absent from the layout. The quoted text only appears in
   * that error.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493292, "field 'man'");
    target.manButton = finder.castView(view, 2131493292, "field 'man'");
    view = finder.findRequiredView(source, 2131493293, "field 'women'");
    target.womenButton = finder.castView(view, 2131493293, "field 'women'");
    view = finder.findRequiredView(source, 2131492990, "field 'cancel'");
    target.cancelButton = finder.castView(view, 2131492990, "field 'cancel'");
  }

  /**
   * Drops the button references so the views can be collected.
   */
  @Override public void reset(T target) {
    target.manButton = null;
    target.womenButton = null;
    target.cancelButton = null;
  }
}
