/*
 * Binds the activity's views from its layout into the activity's fields and clears them again.
 * `inject` runs one lookup-and-cast step per field for 15 fields. `reset` nulls the same 15
 * fields. `inject` has to run after the layout is in place, because every lookup is required: a
 * missing id fails during injection instead of leaving a null field behind.
 */
package tv.cylenor.chengxing.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import tv.cylenor.chengxing.R;

/**
 * The type bound lets this injector serve FengYunActivity or any subclass, since it only writes
 * fields declared on FengYunActivity.
 */
public class FengYunActivity$$ViewInjector<T extends FengYunActivity> implements Injector<T> {
  /**
   * Each step finds a view by id under source, then casts it to the declared type of the target
   * field. The quoted description is what ButterKnife puts in its error if the id is missing or
   * the cast fails. The fields are package-private so this class, in the same package, can assign
   * them directly.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_img_btn, "field 'back'");
    target.back = finder.castView(view, R.id.left_img_btn, "field 'back'");
    view = finder.findRequiredView(source, R.id.fengyun_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.fengyun_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rightll, "field 'rightll'");
    target.rightll = finder.castView(view, R.id.rightll, "field 'rightll'");
    view = finder.findRequiredView(source, R.id.time_name_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_name_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.rq_tv, "field 'rqTextView'");
    target.popularityTab = finder.castView(view, R.id.rq_tv, "field 'rqTextView'");
    view = finder.findRequiredView(source, R.id.mr_tv, "field 'mrTextView'");
    target.celebrityTab = finder.castView(view, R.id.mr_tv, "field 'mrTextView'");
    view = finder.findRequiredView(source, R.id.hr_tv, "field 'hrTextView'");
    target.redTab = finder.castView(view, R.id.hr_tv, "field 'hrTextView'");
    view = finder.findRequiredView(source, R.id.jangli_title, "field 'jangliTitle'");
    target.rewardTitle = finder.castView(view, R.id.jangli_title, "field 'jangliTitle'");
    view = finder.findRequiredView(source, R.id.jangli_introduce, "field 'jiangliIntroduce'");
    target.rewardIntro = finder.castView(view, R.id.jangli_introduce, "field 'jiangliIntroduce'");
    view = finder.findRequiredView(source, R.id.jltimg1, "field 'jltImage1'");
    target.rewardImage1 = finder.castView(view, R.id.jltimg1, "field 'jltImage1'");
    view = finder.findRequiredView(source, R.id.jlttv1, "field 'jltTv1'");
    target.rewardText1 = finder.castView(view, R.id.jlttv1, "field 'jltTv1'");
    view = finder.findRequiredView(source, R.id.jltimg2, "field 'jltImage2'");
    target.rewardImage2 = finder.castView(view, R.id.jltimg2, "field 'jltImage2'");
    view = finder.findRequiredView(source, R.id.jlttv2, "field 'jltTv2'");
    target.rewardText2 = finder.castView(view, R.id.jlttv2, "field 'jltTv2'");
    view = finder.findRequiredView(source, R.id.jltimg3, "field 'jltImage3'");
    target.rewardImage3 = finder.castView(view, R.id.jltimg3, "field 'jltImage3'");
    view = finder.findRequiredView(source, R.id.jlttv3, "field 'jltTv3'");
    target.rewardText3 = finder.castView(view, R.id.jlttv3, "field 'jltTv3'");
  }

  /**
   * Undoes inject field for field, so the target no longer holds the view references; the fields
   * stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.listView = null;
    target.rightll = null;
    target.timeTv = null;
    target.popularityTab = null;
    target.celebrityTab = null;
    target.redTab = null;
    target.rewardTitle = null;
    target.rewardIntro = null;
    target.rewardImage1 = null;
    target.rewardText1 = null;
    target.rewardImage2 = null;
    target.rewardText2 = null;
    target.rewardImage3 = null;
    target.rewardText3 = null;
  }
}
