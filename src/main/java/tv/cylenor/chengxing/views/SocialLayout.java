/*
 * Offers two social-login icons; tapping either one starts SocialLoginActivity with a loginType
 * extra that tells which icon was pressed.
 */
package tv.cylenor.chengxing.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.activities.SocialLoginActivity;

public class SocialLayout extends LinearLayout implements View.OnClickListener{
	private ImageView loginIconOne;
	private ImageView loginIconTwo;
	private Context context;


	public SocialLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public SocialLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// The first icon sends loginType 1 and the second sends 2; clicks from any other view
		// match no case and do nothing.
		switch (v.getId()){
			case R.id.social_layout_iv_one:
				Intent intent = new Intent(context,SocialLoginActivity.class);
				intent.putExtra("loginType", 1);
				context.startActivity(intent);
				break;
			case R.id.social_layout_iv_two:
				Intent intent2 = new Intent(context,SocialLoginActivity.class);
				intent2.putExtra("loginType", 2);
				context.startActivity(intent2);
				break;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Both icons are looked up after inflation and wired to this view, so clicks work only
		// once onFinishInflate has run.
		loginIconOne = (ImageView) this.findViewById(R.id.social_layout_iv_one);
		loginIconTwo = (ImageView) this.findViewById(R.id.social_layout_iv_two);
		loginIconOne.setOnClickListener(this);
		loginIconTwo.setOnClickListener(this);
	}
}
