package tv.cylenor.chengxing.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Every field uses findRequiredView, so a missing view fails during injection instead of leaving
 * the field null.
 */
public class TopTiltleView$$ViewInjector<T extends TopTiltleView> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131493021, "field 'back'");
    target.backButton = (ImageView) finder.castView(view, 2131493021, "field 'back'");

    view = (View) finder.findRequiredView(source, 2131492948, "field 'txt_title'");
    target.titleText = (TextView) finder.castView(view, 2131492948, "field 'txt_title'");

    view = (View) finder.findRequiredView(source, 2131493317, "field 'rightAction'");
    target.rightAction = (ImageView) finder.castView(view, 2131493317, "field 'rightAction'");
  }

  /**
   * Clearing the fields drops the target's references to the inflated views.
   */
  @Override public void reset(T target) {
    target.backButton = null;
    target.titleText = null;
    target.rightAction = null;
  }
}
