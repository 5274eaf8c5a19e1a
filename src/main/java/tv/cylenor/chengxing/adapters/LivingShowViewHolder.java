/*
 * Caches one living-show row: the row container, plus an avatar, level icon, name, count and
 * clickable box for each of the left and right cards.
 */
package tv.cylenor.chengxing.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LivingShowViewHolder{
	LinearLayout row;
	ImageView leftAvatar;
	ImageView rightAvatar;
	ImageView leftLevelIcon;
	ImageView rightLevelIcon;
	TextView leftName;
	TextView rightName;
	TextView leftNum;
	TextView rightNum;
	RelativeLayout leftBox;
	RelativeLayout rightBox;
}
