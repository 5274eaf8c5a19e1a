/*
 * Holds the two text views of one kefu row, filled by KefuAdapter.
 */
package tv.cylenor.chengxing.adapters;

import android.widget.TextView;

class KefuViewHolder{
	TextView typeName;
	TextView contactAccount;
}
