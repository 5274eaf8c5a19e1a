package tv.cylenor.chengxing.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.views.TopTiltleView;

/**
 * Copies the four views of TopListsActivity, found by the layout ids head, tl_gift, tl_dujia and
 * tl_fengyun, into its package-visible fields; findRequiredView fails if any id is missing from
 * the inflated layout. reset sets the same four fields back to null, so the field names here must
 * match the activity's.
 */
public class TopListsActivity$$ViewInjector<T extends TopListsActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.topTiltleView = finder.castView(finder.findRequiredView(source, R.id.head, "field 'topTiltleView'"), R.id.head, "field 'topTiltleView'");
    target.giftLayout = finder.castView(finder.findRequiredView(source, R.id.tl_gift, "field 'giftLayout'"), R.id.tl_gift, "field 'giftLayout'");
    target.dfLayout = finder.castView(finder.findRequiredView(source, R.id.tl_dujia, "field 'dfLayout'"), R.id.tl_dujia, "field 'dfLayout'");
    target.fyLayout = finder.castView(finder.findRequiredView(source, R.id.tl_fengyun, "field 'fyLayout'"), R.id.tl_fengyun, "field 'fyLayout'");
  }

  @Override
  public void reset(T target) {
    target.topTiltleView = null;
    target.giftLayout = null;
    target.dfLayout = null;
    target.fyLayout = null;
  }
}
