/*
 * Renders a ranking list that mixes two row kinds, chosen for each entry by TopGiftData.getType.
 * Type 0 is a header with a rank target's picture and name, and type 1 is a user row with a round
 * avatar, nickname, level icon, value and rank badge. getView first builds or recovers the holder
 * that matches the type and then fills it, so a view is recycled only for an entry of the same
 * type.
 */
package tv.cylenor.chengxing.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.RankTargetData;
import tv.cylenor.chengxing.data.TopGiftData;
import tv.cylenor.chengxing.data.TopUser;
import tv.cylenor.chengxing.utils.img.CircleTransform;
import tv.cylenor.cxresources.ResourceMap;

public class TopAdapter extends BaseAdapter{

	private Context context;
	private List<TopGiftData> gifts;

	public TopAdapter(Context context,List<TopGiftData> gifts){
		this.context=context;
		this.gifts=gifts;
	}

	@Override
	public int getCount() {
		return (gifts!=null && !gifts.isEmpty())?gifts.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, rather than the TopGiftData entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Together with getItemViewType, this makes the list recycle header views and user views
		// separately, so type values must be 0 or 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return gifts.get(position).getType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TopGiftData giftdata=gifts.get(position);

		int type=getItemViewType(position);

		TopViewHolderTop headerHolder =null;
		TopViewHolder userHolder=null;

		// Only types 0 and 1 are built; for any other type no view is inflated and convertView
		// stays as it was passed in.
		if(convertView==null){
			switch (type) {
			case 0:// 顶部头信息
				headerHolder=new TopViewHolderTop();
				convertView=LayoutInflater.from(context).inflate(R.layout.top_list_title_item_layout, null);
				headerHolder.icon=(ImageView)convertView.findViewById(R.id.top_list_title_pic);
				headerHolder.title=(TextView)convertView.findViewById(R.id.top_list_title_name); 
				convertView.setTag(headerHolder);
				break;
			case 1:
				userHolder=new TopViewHolder();
				convertView=LayoutInflater.from(context).inflate(R.layout.top_layout_item_layout, null);
				userHolder.avatar=(ImageView)convertView.findViewById(R.id.attention_list_avatar);
				userHolder.name=(TextView)convertView.findViewById(R.id.attention_list_name);
				userHolder.levelIcon=(ImageView)convertView.findViewById(R.id.attention_list_leve);
				userHolder.value=(TextView)convertView.findViewById(R.id.top_item_value);
				userHolder.rank=(TextView)convertView.findViewById(R.id.top_item_rank);
				convertView.setTag(userHolder);
				break;

			default:
				break;
			}
		}else{
			switch (type) {
			case 0:// 顶部头信息
				headerHolder=(TopViewHolderTop)convertView.getTag();
				break;
			case 1:
				userHolder=(TopViewHolder)convertView.getTag();
				break;

			default:
				break;
			}
		}

		// At this point exactly one of headerHolder and userHolder is set, matching type.
		switch (type) {
		case 0:// 顶部头信息
			RankTargetData rankinfo=giftdata.getRankTargetData();
			// With no picture nothing is loaded, so a recycled header keeps the icon of the target
			// it showed before; a failed load falls back to img_default.
			if(!TextUtils.isEmpty(rankinfo.getPic())){
				Picasso.with(context).load(rankinfo.getPic()).error(R.drawable.img_default).into(headerHolder.icon);
			}
			headerHolder.title.setText(""+rankinfo.getName());
			break;

		case 1:
			TopUser topUser=giftdata.getTopUser();
			if(!TextUtils.isEmpty(topUser.getAvatar())){
				Picasso.with(context).load(topUser.getAvatar())
				.error(R.drawable.img_default).transform(new CircleTransform()).into(userHolder.avatar);
			}else{
				// The default image also goes through CircleTransform, so it is drawn round like
				// loaded avatars.
				Picasso.with(context).load(R.drawable.img_default).transform(new CircleTransform()).into(userHolder.avatar);
			}
			userHolder.name.setText(topUser.getNickname());
			// Only users whose type is exactly "ANCHOR" get anchor level icons; every other type,
			// including null, gets user level icons.
			if("ANCHOR".equals(topUser.getUserType())){
				userHolder.levelIcon.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(topUser.getLevel()));
			}else{
				userHolder.levelIcon.setImageResource(ResourceMap.getResourceMap().getUserLevelIconRes(topUser.getLevel()));
			}
			userHolder.value.setText(topUser.getValue()+"");
			int rank=topUser.getPosition();
			// Ranks below 4 get the red badge and the rest get gray, e.g. position 3 is red and 4
			// is gray; zero or negative positions are also red.
			if(rank<4){
				userHolder.rank.setText(topUser.getPosition()+"");
				userHolder.rank.setTextColor(context.getResources().getColor(R.color.app_color_red));
				userHolder.rank.setBackgroundResource(R.drawable.rect_red_circle);
			}else{
				userHolder.rank.setText(topUser.getPosition()+"");
				userHolder.rank.setTextColor(context.getResources().getColor(R.color.app_color_dark_gray));
				userHolder.rank.setBackgroundResource(R.drawable.rect_gray_circle);
			}
			break;

		default:
			break;
		}

		return convertView;
	}

}
