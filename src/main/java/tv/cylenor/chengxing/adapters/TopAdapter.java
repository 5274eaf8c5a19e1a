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

/**
 * A ranking list with two row kinds chosen by TopGiftData.getType(). Type 0 is a heading with the
 * ranked target's picture and name. Type 1 is a user entry.
 */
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
		// Returns the position itself rather than the TopGiftData.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// ListView requires every getItemViewType result to lie in 0..1 here, so getType must
		// return only 0 or 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return gifts.get(position).getType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TopGiftData giftdata=gifts.get(position);

		// ListView only passes back a convertView of the same type, so the tag cast below matches
		// the holder class for this type.
		int type=getItemViewType(position);

		TopViewHolderTop tht =null;
		TopViewHolder th=null;

		if(convertView==null){
			switch (type) {
			case 0:// 顶部头信息
				tht=new TopViewHolderTop();
				convertView=LayoutInflater.from(context).inflate(R.layout.top_list_title_item_layout, null);
				tht.icon=(ImageView)convertView.findViewById(R.id.top_list_title_pic);
				tht.title=(TextView)convertView.findViewById(R.id.top_list_title_name); 
				convertView.setTag(tht);
				break;
			case 1:
				th=new TopViewHolder();
				convertView=LayoutInflater.from(context).inflate(R.layout.top_layout_item_layout, null);
				th.avatar=(ImageView)convertView.findViewById(R.id.attention_list_avatar);
				th.name=(TextView)convertView.findViewById(R.id.attention_list_name);
				th.levelIcon=(ImageView)convertView.findViewById(R.id.attention_list_leve);
				th.value=(TextView)convertView.findViewById(R.id.top_item_value);
				th.rank=(TextView)convertView.findViewById(R.id.top_item_rank);
				convertView.setTag(th);
				break;

			default:
				break;
			}
		}else{
			switch (type) {
			case 0:// 顶部头信息
				tht=(TopViewHolderTop)convertView.getTag();
				break;
			case 1:
				th=(TopViewHolder)convertView.getTag();
				break;

			default:
				break;
			}
		}

		// At this point exactly one of tht and th is set, matching type.
		switch (type) {
		case 0:// 顶部头信息
			RankTargetData rankinfo=giftdata.getRankTargetData();
			// An empty picture URL skips loading. A null name shows as "null" because of the ""
			// prefix.
			if(!TextUtils.isEmpty(rankinfo.getPic())){
				Picasso.with(context).load(rankinfo.getPic()).error(R.drawable.img_default).into(tht.icon);
			}
			tht.title.setText(""+rankinfo.getName());
			break;

		case 1:
			TopUser toper=giftdata.getTopUser();
			if(!TextUtils.isEmpty(toper.getAvatar())){
				Picasso.with(context).load(toper.getAvatar())
				.error(R.drawable.img_default).transform(new CircleTransform()).into(th.avatar);
			}else{
				Picasso.with(context).load(R.drawable.img_default).transform(new CircleTransform()).into(th.avatar);
			}
			th.name.setText(toper.getNickname());
			// Users of type "ANCHOR" take anchor level icons. Every other user type takes user
			// level icons.
			if("ANCHOR".equals(toper.getUserType())){
				th.levelIcon.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(toper.getLevel()));
			}else{
				th.levelIcon.setImageResource(ResourceMap.getResourceMap().getUserLevelIconRes(toper.getLevel()));
			}
			th.value.setText(toper.getValue()+"");
			int rank=toper.getPosition();
			// Any position below 4 gets red text and a red circle. Position 4 and above gets gray.
			if(rank<4){
				th.rank.setText(toper.getPosition()+"");
				th.rank.setTextColor(context.getResources().getColor(R.color.app_color_red));
				th.rank.setBackgroundResource(R.drawable.rect_red_circle);
			}else{
				th.rank.setText(toper.getPosition()+"");
				th.rank.setTextColor(context.getResources().getColor(R.color.app_color_dark_gray));
				th.rank.setBackgroundResource(R.drawable.rect_gray_circle);
			}
			break;

		default:
			break;
		}

		return convertView;
	}

}
