/*
 * Binds the seven view fields of a LoginActivity to views found by id, and clears them again.
 * inject looks up each required view through the Finder and casts it to the field's type. reset
 * sets the same seven fields to null so the activity stops holding its views.
 */
package tv.cylenor.chengxing.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import tv.cylenor.chengxing.R;

public class LoginActivity$$ViewInjector<T extends tv.cylenor.chengxing.activities.LoginActivity> implements Injector<T> {
  /**
   * Each lookup passes a description naming the field, which appears in the error raised when the
   * view is absent from source. The one local view variable is reused for each lookup-and-cast
   * pair.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.txtAccount, "field 'txtAccount'");
    target.txtAccount = finder.castView(view, R.id.txtAccount, "field 'txtAccount'");
    view = finder.findRequiredView(source, R.id.txtPassword, "field 'txtPassword'");
    target.txtPassword = finder.castView(view, R.id.txtPassword, "field 'txtPassword'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.weibo, "field 'weibo'");
    target.weibo = finder.castView(view, R.id.weibo, "field 'weibo'");
    view = finder.findRequiredView(source, R.id.qq, "field 'qq'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view = finder.findRequiredView(source, R.id.btnRegist, "field 'btnRegist'");
    target.btnRegist = finder.castView(view, R.id.btnRegist, "field 'btnRegist'");
  }

  @Override public void reset(T target) {
    target.btnLogin = null;
    target.txtAccount = null;
    target.txtPassword = null;
    target.back = null;
    target.weibo = null;
    target.qq = null;
    target.btnRegist = null;
  }
}
