/*
 * Binds the activity's view fields to views in its inflated layout, and clears them again later.
 * inject looks up each id through the ButterKnife finder, which fails with an error naming the
 * field when a required view is absent. It then casts the view to the field's declared type. reset
 * sets the same thirteen fields back to null so the activity no longer holds those views.
 */
package tv.cylenor.chengxing.activities;

import android.view.View;

import butterknife.ButterKnife;

import tv.cylenor.chengxing.R;

public class GiftAndPeakedActivity$$ViewInjector<T extends GiftAndPeakedActivity> implements ButterKnife.Injector<T> {

  /**
   * Every lookup is required, so the layout given as source must contain all thirteen ids. The
   * activity calls this right after setContentView, so its click listeners and text setters find
   * non-null fields. The quoted string with each id only describes the field in the failure
   * message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.backButton = finder.castView((View) finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
    target.rightLayout = finder.castView((View) finder.findRequiredView(source, R.id.rightll, "field 'rightll'"), R.id.rightll, "field 'rightll'");
    target.timeText = finder.castView((View) finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'"), R.id.timeTv, "field 'timeTv'");
    target.hotManTab = finder.castView((View) finder.findRequiredView(source, R.id.hotMan, "field 'hotMan'"), R.id.hotMan, "field 'hotMan'");
    target.daManTab = finder.castView((View) finder.findRequiredView(source, R.id.daMan, "field 'daMan'"), R.id.daMan, "field 'daMan'");
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.rewardTitle = finder.castView((View) finder.findRequiredView(source, R.id.jangliTitle, "field 'jangliTitle'"), R.id.jangliTitle, "field 'jangliTitle'");
    target.rewardIntro = finder.castView((View) finder.findRequiredView(source, R.id.jiangliIntroduce, "field 'jiangliIntroduce'"), R.id.jiangliIntroduce, "field 'jiangliIntroduce'");
    target.rewardImage1 = finder.castView((View) finder.findRequiredView(source, R.id.jltImage1, "field 'jltImage1'"), R.id.jltImage1, "field 'jltImage1'");
    target.rewardText1 = finder.castView((View) finder.findRequiredView(source, R.id.jltTv1, "field 'jltTv1'"), R.id.jltTv1, "field 'jltTv1'");
    target.rewardImage2 = finder.castView((View) finder.findRequiredView(source, R.id.jltImage2, "field 'jltImage2'"), R.id.jltImage2, "field 'jltImage2'");
    target.rewardText2 = finder.castView((View) finder.findRequiredView(source, R.id.jltTv2, "field 'jltTv2'"), R.id.jltTv2, "field 'jltTv2'");
  }

  /**
   * Nulls exactly the fields assigned in inject, in the same order.
   */
  @Override public void reset(T target) {
    target.backButton = null;
    target.titleText = null;
    target.rightLayout = null;
    target.timeText = null;
    target.hotManTab = null;
    target.daManTab = null;
    target.listView = null;
    target.rewardTitle = null;
    target.rewardIntro = null;
    target.rewardImage1 = null;
    target.rewardText1 = null;
    target.rewardImage2 = null;
    target.rewardText2 = null;
  }
}
