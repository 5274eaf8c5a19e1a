/*
 * Fills the view fields of a TopTiltleView from an inflated view hierarchy and clears them again.
 * inject looks up three child views by resource ID in the source, casts them to their widget types
 * and assigns them to the target's package-private fields. reset sets the same three fields back
 * to null.
 */
package tv.cylenor.chengxing.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import tv.cylenor.chengxing.R;

public class TopTiltleView$$ViewInjector<T extends TopTiltleView> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The quoted strings only label the lookup in ButterKnife's failure messages, and two of them
    // differ from the field names they fill. A missing required ID makes ButterKnife throw rather
    // than assign null.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.backButton = (ImageView) finder.castView(view, R.id.back, "field 'back'");

    view = (View) finder.findRequiredView(source, R.id.title, "field 'txt_title'");
    target.titleText = (TextView) finder.castView(view, R.id.title, "field 'txt_title'");

    view = (View) finder.findRequiredView(source, R.id.rightAction, "field 'rightAction'");
    target.rightAction = (ImageView) finder.castView(view, R.id.rightAction, "field 'rightAction'");
  }

  @Override public void reset(T target) {
    target.backButton = null;
    target.titleText = null;
    target.rightAction = null;
  }
}
