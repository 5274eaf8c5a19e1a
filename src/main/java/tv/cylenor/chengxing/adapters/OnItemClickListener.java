/*
 * Callback contract that reports a clicked item by its position.
 */
package tv.cylenor.chengxing.adapters;

public interface OnItemClickListener {
	public void onItemClick(int position);

}
