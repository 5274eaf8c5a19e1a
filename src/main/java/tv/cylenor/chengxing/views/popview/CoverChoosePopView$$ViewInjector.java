/*
 * Binds the three buttons of the cover-choice layout into a CoverChoosePopView: inject looks up
 * each id in the inflated view, casts it to the field's type and assigns it, and reset clears the
 * same three fields.
 */
package tv.cylenor.chengxing.views.popview;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import tv.cylenor.chengxing.R;

public class CoverChoosePopView$$ViewInjector<T extends CoverChoosePopView> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.capture, "field 'capture'");
    target.captureButton = finder.castView(view, R.id.capture, "field 'capture'");
    view = finder.findRequiredView(source, R.id.album, "field 'album'");
    target.albumButton = finder.castView(view, R.id.album, "field 'album'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancelButton = finder.castView(view, R.id.cancel, "field 'cancel'");
  }

  /**
   * Nulls every field that inject set, so the target stops holding references to the views.
   */
  @Override public void reset(T target) {
    target.captureButton = null;
    target.albumButton = null;
    target.cancelButton = null;
  }
}
