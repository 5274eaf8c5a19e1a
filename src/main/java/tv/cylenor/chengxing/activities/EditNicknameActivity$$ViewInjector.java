/*
 * Binds EditNicknameActivity's nickname field and back row, and wires submit to change the
 * nickname. The trimmed text must pass ValidateUtil's username check before it goes to
 * HttpApi.modifyNickname. On success the new nickname goes back to the caller as a result extra
 * and the screen closes. Every failure path shows a toast and leaves the screen open so the user
 * can edit again. reset clears both bound fields.
 */
package tv.cylenor.chengxing.activities;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import org.apache.http.Header;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.NodataJsonHttpResponseHandler;
import tv.cylenor.chengxing.utils.ValidateUtil;

public class EditNicknameActivity$$ViewInjector<T extends EditNicknameActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Both this screen and the intro screen bind back_layout under the same field description;
    // each injector only looks it up in its own layout.
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nicknameEdit = (EditText) finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.back_layout, "field 'back'");
    target.backLayout = (LinearLayout) finder.castView(view, R.id.back_layout, "field 'back'");
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    // Debounced so a quick double tap sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        // Trimming means leading or trailing spaces are never sent, and they don't count in the
        // format check.
        final String nickname = target.nicknameEdit.getText().toString().trim();
        Log.d("----", nickname);
        // A nickname that fails this check never reaches the server; the format toast is shown
        // instead.
        if (ValidateUtil.isValidUsername(nickname)) {
          HttpApi.modifyNickname(nickname,
            new NodataJsonHttpResponseHandler() {
              @Override
              public void onLogicSuccess(String msg) {
                target.showToast(R.string.profile_edit_modify_ok);
                // The caller reads the new value from the "nickname" extra when it handles the
                // result.
                Intent i = new Intent(target, InfoEditActivity.class);
                i.putExtra("nickname", nickname);
                target.setResult(Activity.RESULT_OK, i);
                target.finish();
              }

              @Override
              public void onLogicFail(int statusCode, String code, String responseText, String desc) {
                // Only this server code shows its desc to the user; any other logic failure shows
                // the generic failure message. The screen stays open either way.
                if ("-1209".equals(code)) {
                  Toast.makeText(target, desc, Toast.LENGTH_SHORT).show();
                } else {
                  target.showToast(R.string.profile_edit_modify_failed);
                }
              }

              @Override
              public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseText) {
                // A transport failure shows a fixed message and ignores the status code and
                // response text.
                Toast.makeText(target, "请求失败", Toast.LENGTH_SHORT).show();
              }
            });
        } else {
          // Shown when the trimmed nickname fails ValidateUtil's username rule.
          target.showToast(R.string.profile_edit_modify_nickname_format);
        }
      }
    });
  }

  /**
   * Clears the references so the views are not held after unbinding.
   */
  @Override public void reset(T target) {
    target.nicknameEdit = null;
    target.backLayout = null;
  }
}
