package tv.cylenor.chengxing.activities;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RegistActivity$$ViewInjector<T extends RegistActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.accountInput = finder.castView(finder.findRequiredView(source, 2131493044, "field 'txtAccount'"), 2131493044, "field 'txtAccount'");
    target.passwordInput = finder.castView(finder.findRequiredView(source, 2131493068, "field 'txtPwd'"), 2131493068, "field 'txtPwd'");
    target.passwordAgainInput = finder.castView(finder.findRequiredView(source, 2131493069, "field 'txtPwdAgain'"), 2131493069, "field 'txtPwdAgain'");
    target.registButton = finder.castView(finder.findRequiredView(source, 2131493043, "field 'btnRegist'"), 2131493043, "field 'btnRegist'");
    target.topTitleView = finder.castView(finder.findRequiredView(source, 2131493067, "field 'topTiltleView'"), 2131493067, "field 'topTiltleView'");
    target.weiboButton = finder.castView(finder.findRequiredView(source, 2131493314, "field 'weibo'"), 2131493314, "field 'weibo'");
    target.qqButton = finder.castView(finder.findRequiredView(source, 2131493313, "field 'qq'"), 2131493313, "field 'qq'");
  }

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
