/*
 * Shows an about screen with the app version and two tappable rows, one that opens WelcomeActivity
 * and one that starts an update check. onCreate routes both rows to this activity's own onClick,
 * and routes the title bar's back action to finish().
 */
package tv.cylenor.chengxing.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.utils.ApkUpdateUtil;
import tv.cylenor.chengxing.views.TopTiltleView;
import tv.cylenor.chengxing.views.TopTiltleView.ActionbarViewListener;

public class AboutActivity extends Activity  implements OnClickListener{


	private TextView versionText;
	private RelativeLayout updateLayout;
	private RelativeLayout reviewLayout;
	
	private TopTiltleView titleView;

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.review:
				Intent intent = new Intent(this, WelcomeActivity.class);
				// WelcomeActivity is opened with this extra set to true, so it can tell this
				// launch apart from a normal start.
				intent.putExtra("isWelcomeReview", true);
				startActivity(intent);
			break;
			
		case R.id.update:
			ApkUpdateUtil.checkUpdate(this, true);
			break;
		}
		
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        versionText = (TextView) findViewById(R.id.version);
        updateLayout =(RelativeLayout)findViewById(R.id.update);
        reviewLayout =(RelativeLayout)findViewById(R.id.review);
        
        
        updateLayout.setOnClickListener(this);
        reviewLayout.setOnClickListener(this);
        
        // The localized version label and the version name are joined as they are, with no
        // separator added, so any spacing must be in the string resource.
        versionText.setText(getResources().getString(R.string.version)+ApkUpdateUtil.getVersionName(this));
        
        titleView = (TopTiltleView)findViewById(R.id.action_bar);	
		titleView.setmListener(new ActionbarViewListener() {
			@Override
	     	public void onBackClick() {
	     		finish();
	     	}
	     });	  
    }

    
}
