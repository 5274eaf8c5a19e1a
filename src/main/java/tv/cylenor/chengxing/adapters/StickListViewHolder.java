/*
 * Caches the six widgets of one program row built by StickListAdapter, along with the adapter that
 * created it.
 */
package tv.cylenor.chengxing.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class StickListViewHolder{
	final StickListAdapter adapter;

	ImageView avatar;
	TextView name;
	TextView showTime;
	TextView num;
	LinearLayout onlineBox;
	ImageView levelIcon;

	StickListViewHolder(StickListAdapter adapter){
		this.adapter = adapter;
	}
}
