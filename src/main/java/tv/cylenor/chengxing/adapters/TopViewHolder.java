/*
 * Widgets of one user row in TopAdapter's ranking list.
 */
package tv.cylenor.chengxing.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class TopViewHolder{
	ImageView avatar;
	TextView name;
	ImageView levelIcon;
	TextView value;
	TextView rank;
}
