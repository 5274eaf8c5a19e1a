/*
 * Lays out live shows two per row: row n shows the entry at index 2n on the left and the entry at
 * 2n+1 on the right. Each side gets a cover, nickname, online count, anchor level icon and a click
 * listener that enters that show's room through EnterRoomHelper. The click listeners and their
 * callbacks use the package-private context field to start the chat room activity.
 */
package tv.cylenor.chengxing.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.ShowInfo;
import tv.cylenor.chengxing.utils.AppUtil;
import tv.cylenor.cxresources.ResourceMap;

public class LivingShowAdapter extends BaseAdapter{

	Context context;
	/**
	 * The constructor replaces this initial empty list with its argument, which may be null;
	 * getCount treats null as no rows.
	 */
	private List<ShowInfo> shows=new ArrayList<ShowInfo>();

	public LivingShowAdapter(Context context,List<ShowInfo> shows){
		this.context=context;
		this.shows=shows;
	}

	@Override
	public int getCount() {
		int num=0;
		if(shows!=null && !shows.isEmpty()){
			int size=shows.size();
			// The row count is the size divided by two, rounded up, e.g. 5 shows give 3 rows and 4
			// give 2.
			num=(size%2==0)?size/2:size/2+1;
		}
		return num;
	}

	@Override
	public Object getItem(int position) {
		// Every position returns null here and 0 from getItemId; the shows are reached only
		// through getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LivingShowViewHolder holder=null;
		if(convertView==null){
			holder=new LivingShowViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.living_show_item_layout, null);
			holder.row=(LinearLayout)convertView.findViewById(R.id.living_item_row);
			holder.leftBox=(RelativeLayout)convertView.findViewById(R.id.living_show_item_left_box);
			holder.leftAvatar=(ImageView)convertView.findViewById(R.id.living_item_left_avater);
			holder.leftLevelIcon=(ImageView)convertView.findViewById(R.id.living_item_left_level);
			holder.leftName=(TextView)convertView.findViewById(R.id.living_item_left_name);
			holder.leftNum=(TextView)convertView.findViewById(R.id.living_item_left_num);
			holder.rightBox=(RelativeLayout)convertView.findViewById(R.id.living_show_item_right_box);
			holder.rightAvatar=(ImageView)convertView.findViewById(R.id.living_item_right_avater);
			holder.rightLevelIcon=(ImageView)convertView.findViewById(R.id.living_item_right_level);
			holder.rightName=(TextView)convertView.findViewById(R.id.living_item_right_name);
			holder.rightNum=(TextView)convertView.findViewById(R.id.living_item_right_num);
			convertView.setTag(holder);
		}else{
			holder=(LivingShowViewHolder)convertView.getTag();
		}
		// The row container is visible only on the first row and GONE on every other row.
		if(position==0){
			holder.row.setVisibility(View.VISIBLE);
		}else{
			holder.row.setVisibility(View.GONE);
		}

		ShowInfo left=shows.get(position*2);
		AppUtil.loadPicture(context, left.getCover(), R.drawable.img_default, holder.leftAvatar);
		holder.leftName.setText(left.getNickname());
		holder.leftNum.setText(left.getOnlineNum()+"");
		holder.leftLevelIcon.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(left.getAnchorLevelValue()));
		// A new listener is set on every bind and replaces the one from the view's previous use,
		// so a recycled card opens the show it now displays.
		holder.leftBox.setOnClickListener(new LeftShowClickListener(this,left));
		// The right index exists only when it is below the size; with 5 shows, row 2 has left
		// index 4 and right index 5, so its right card is hidden.
		if(position*2+1<shows.size()){
			ShowInfo right=shows.get(position*2+1);
			holder.rightBox.setVisibility(View.VISIBLE);
			AppUtil.loadPicture(context, right.getCover(), R.drawable.img_default, holder.rightAvatar);
			holder.rightName.setText(right.getNickname());
			holder.rightNum.setText(right.getOnlineNum()+"");
			holder.rightLevelIcon.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(right.getAnchorLevelValue()));
			holder.rightBox.setOnClickListener(new RightShowClickListener(this,right));
		}else{
			// INVISIBLE keeps the card's space in the layout while hiding its earlier content.
			holder.rightBox.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
