package tv.cylenor.chengxing.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.views.TopTiltleView;

/**
 * Copies the WebView, title bar and progress bar of WebLoadActivity, found by their layout ids,
 * into its package-visible fields, failing through findRequiredView if any view is absent. reset
 * sets all three fields back to null.
 */
public class WebLoadActivity$$ViewInjector<T extends WebLoadActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.topTiltleView = finder.castView(finder.findRequiredView(source, R.id.topTiltleView, "field 'topTiltleView'"), R.id.topTiltleView, "field 'topTiltleView'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void reset(T target) {
    target.webView = null;
    target.topTiltleView = null;
    target.progressBar = null;
  }
}
