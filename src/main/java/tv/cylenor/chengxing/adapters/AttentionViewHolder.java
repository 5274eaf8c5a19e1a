/*
 * Caches the six widgets of one attention list row; the constructor hands the row to ButterKnife,
 * which fills every field.
 */
package tv.cylenor.chengxing.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

class AttentionViewHolder{
	ImageView avatar;
	ImageView levelIcon;
	TextView name;
	TextView showTime;
	TextView num;
	LinearLayout onlineBox;

	AttentionViewHolder(View convertview){
		ButterKnife.inject(this ,convertview);
	}
}
