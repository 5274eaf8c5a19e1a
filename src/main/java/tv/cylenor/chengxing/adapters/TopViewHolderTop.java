/*
 * Icon and title widgets of one TopAdapter header row.
 */
package tv.cylenor.chengxing.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class TopViewHolderTop{
	ImageView icon;
	TextView title;
}
