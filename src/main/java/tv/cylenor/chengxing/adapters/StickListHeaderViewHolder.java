/*
 * Caches the icon, title and background of one sticky header view, along with the adapter that
 * created it.
 */
package tv.cylenor.chengxing.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class StickListHeaderViewHolder{
	final StickListAdapter adapter;

	ImageView icon;
	TextView title;
	LinearLayout background;

	StickListHeaderViewHolder(StickListAdapter adapter){
		this.adapter = adapter;
	}
}
