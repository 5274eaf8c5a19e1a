/*
 * Screen for editing the user's nickname: it fills the field with the stored nickname, and its
 * back row cancels. Submitting is handled by the generated injector, which returns the new name
 * with RESULT_OK.
 */
package tv.cylenor.chengxing.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.manager.UserInfoManager;

public class EditNicknameActivity extends BaseActivity {

    /**
     * Left non-private so the injector can write it directly.
     */
    EditText nicknameEdit;

    LinearLayout backLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        // Binding must follow setContentView so that required views resolve.
        ButterKnife.inject(this);

        nicknameEdit.setText(UserInfoManager.getNickname());

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_CANCELED with no intent tells the caller nothing changed.
                setResult(Activity.RESULT_CANCELED);
                EditNicknameActivity.this.finish();
            }
        });
    }
}
