/*
 * Binds the eleven view fields of InfoEditActivity to views found by id in the given source, and
 * clears them again. ButterKnife.inject in the activity's onCreate runs inject, so every field is
 * set once that call returns, and reset sets each of the same fields back to null. The fields are
 * package-private in InfoEditActivity, which lets this class, in the same package, assign them
 * directly.
 */
package tv.cylenor.chengxing.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import tv.cylenor.chengxing.R;

public class InfoEditActivity$$ViewInjector<T extends InfoEditActivity> implements Injector<T> {

  @Override
  public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topTiltleView, "field 'topTiltleView'");
    target.titleView = finder.castView(view, R.id.topTiltleView, "field 'topTiltleView'");
    view = finder.findRequiredView(source, R.id.avatarBox, "field 'avatarBox'");
    target.avatarBox = finder.castView(view, R.id.avatarBox, "field 'avatarBox'");
    view = finder.findRequiredView(source, R.id.nicknameBox, "field 'nicknameBox'");
    target.nicknameBox = finder.castView(view, R.id.nicknameBox, "field 'nicknameBox'");
    view = finder.findRequiredView(source, R.id.sexBox, "field 'sexBox'");
    target.sexBox = finder.castView(view, R.id.sexBox, "field 'sexBox'");
    view = finder.findRequiredView(source, R.id.locationBox, "field 'locationBox'");
    target.locationBox = finder.castView(view, R.id.locationBox, "field 'locationBox'");
    view = finder.findRequiredView(source, R.id.introBox, "field 'introBox'");
    target.introBox = finder.castView(view, R.id.introBox, "field 'introBox'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.intro, "field 'intro'");
  }

  @Override
  public void reset(T target) {
    target.titleView = null;
    target.avatarBox = null;
    target.nicknameBox = null;
    target.sexBox = null;
    target.locationBox = null;
    target.introBox = null;
    target.avatar = null;
    target.nickname = null;
    target.gender = null;
    target.location = null;
    target.intro = null;
  }
}
