/*
 * Binds the seven view fields of a RegistActivity to views found by resource id in its layout, and
 * later drops them again. inject runs when the activity calls ButterKnife.inject(this) after
 * setting its layout, and reset nulls the same fields.
 */
package tv.cylenor.chengxing.activities;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import tv.cylenor.chengxing.R;

public class RegistActivity$$ViewInjector<T extends RegistActivity> implements Injector<T> {
  /**
   * findRequiredView throws when an id is absent from the source, so a layout without any one of
   * these ids stops injection at that view. castView casts each found view to the field's declared
   * type, and the quoted field text only labels the error message.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    target.accountInput = finder.castView(finder.findRequiredView(source, R.id.txtAccount, "field 'txtAccount'"), R.id.txtAccount, "field 'txtAccount'");
    target.passwordInput = finder.castView(finder.findRequiredView(source, R.id.txtPwd, "field 'txtPwd'"), R.id.txtPwd, "field 'txtPwd'");
    target.passwordAgainInput = finder.castView(finder.findRequiredView(source, R.id.txtPwdAgain, "field 'txtPwdAgain'"), R.id.txtPwdAgain, "field 'txtPwdAgain'");
    target.registButton = finder.castView(finder.findRequiredView(source, R.id.registButton, "field 'btnRegist'"), R.id.registButton, "field 'btnRegist'");
    target.topTitleView = finder.castView(finder.findRequiredView(source, R.id.head, "field 'topTiltleView'"), R.id.head, "field 'topTiltleView'");
    target.weiboButton = finder.castView(finder.findRequiredView(source, R.id.weibo, "field 'weibo'"), R.id.weibo, "field 'weibo'");
    target.qqButton = finder.castView(finder.findRequiredView(source, R.id.qq, "field 'qq'"), R.id.qq, "field 'qq'");
  }

  /**
   * Clears exactly the fields that inject set, so any later use of them by the activity sees null.
   */
  @Override public void reset(T target) {
    target.accountInput = null;
    target.passwordInput = null;
    target.passwordAgainInput = null;
    target.registButton = null;
    target.topTitleView = null;
    target.weiboButton = null;
    target.qqButton = null;
  }
}
