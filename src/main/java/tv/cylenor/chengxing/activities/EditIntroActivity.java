/*
 * Screen for editing the user's introduction: it fills the field with the stored intro, and its
 * back row cancels. Submitting is handled in the injector class, which sets RESULT_OK with the new
 * text.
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

public class EditIntroActivity extends BaseActivity {

    /**
     * Package-private so the generated injector can assign it.
     */
    EditText introEdit;

    LinearLayout backLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_intro);
        // Must run after setContentView, or the required views cannot be found.
        ButterKnife.inject(this);

        introEdit.setText(UserInfoManager.getIntroduce());

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling returns no data, so the caller keeps its current intro.
                setResult(Activity.RESULT_CANCELED);
                EditIntroActivity.this.finish();
            }
        });
    }
}
