/*
 * Binds EditIntroActivity's intro field and back row, and wires the submit button to save the
 * introduction. On submit the text is trimmed and length-checked. It is then sent with the gender,
 * province and city now held in UserInfoManager, so those fields go out with the values stored
 * there. On success the new intro goes back to the caller in the result and the screen closes. On
 * logic or transport failure a toast is shown and the screen stays open. reset clears both bound
 * fields.
 */
package tv.cylenor.chengxing.activities;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import org.apache.http.Header;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.NodataJsonHttpResponseHandler;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.ValidateUtil;

public class EditIntroActivity$$ViewInjector<T extends EditIntroActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so the layout
    // must define intro, back_layout and submit.
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.introEdit = (EditText) finder.castView(view, R.id.intro, "field 'intro'");
    view = finder.findRequiredView(source, R.id.back_layout, "field 'back'");
    target.backLayout = (LinearLayout) finder.castView(view, R.id.back_layout, "field 'back'");
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    // The debouncing listener drops repeat clicks that arrive right after one is handled, which
    // guards against sending the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        // Made final so the response callbacks can put the same trimmed text in the result intent.
        final String intro = target.introEdit.getText().toString().trim();
        // Text that fails the length check never reaches the server; only the limit toast is
        // shown.
        if (ValidateUtil.isWithinLength(intro)) {
          HttpApi.modifyUserInfo(UserInfoManager.getGender(),
            UserInfoManager.getProvince(),
            UserInfoManager.getCity(),
            intro,
            new NodataJsonHttpResponseHandler() {
              @Override
              public void onLogicSuccess(String msg) {
                target.showToast(R.string.profile_edit_modify_ok);
                // The intent only carries the result extra; the screen that started this one reads
                // "intro" from it in its result callback.
                Intent i = new Intent(target, InfoEditActivity.class);
                i.putExtra("intro", intro);
                target.setResult(Activity.RESULT_OK, i);
                target.finish();
              }

              @Override
              public void onLogicFail(int statusCode, String code, String responseText, String desc) {
                // Logic failures show only the generic message, while transport failures below
                // also show the raw response text.
                target.showToast(R.string.profile_edit_modify_failed);
                Log.e("chengxing", R.string.profile_edit_modify_failed + "[" + responseText + "]");
              }

              @Override
              public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseText) {
                Log.e("chengxing", R.string.profile_edit_modify_failed + "[" + responseText + "]");
                // The response text is added to the toast; if the response had no body, it may
                // read "null".
                target.showToast(target.getString(R.string.profile_edit_modify_failed) + "[" + responseText + "]");
              }
            });
        } else {
          // Shown when the trimmed intro fails ValidateUtil's length rule.
          target.showToast(R.string.profile_edit_modify_intro_limit);
        }
      }
    });
  }

  @Override public void reset(T target) {
    target.introEdit = null;
    target.backLayout = null;
  }
}
