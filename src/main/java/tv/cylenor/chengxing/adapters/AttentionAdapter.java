/*
 * Binds a list of ProgramVo entries to rows of the attention_list_item layout, one row per entry,
 * in list order. ButterKnife fills an AttentionViewHolder with each row's widgets, and the holder
 * is kept in the view's tag. getView then copies the cover, nickname, level icon, live state, time
 * and online count from the entry.
 */
package tv.cylenor.chengxing.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.ProgramVo;
import tv.cylenor.chengxing.utils.AppUtil;
import tv.cylenor.cxresources.ResourceMap;

public class AttentionAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference, and getCount and getView read it directly, so it must not be null.
	 */
	private List<ProgramVo> programs;

	public AttentionAdapter(Context context,List<ProgramVo> programs){
		this.context=context;
		inflater=LayoutInflater.from(context);
		this.programs=programs;
	}

	@Override
	public int getCount() {
		return programs.size();
	}

	@Override
	public Object getItem(int position) {
		return programs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AttentionViewHolder holder=null;
		// A fresh view gets a new holder stored as its tag, while a recycled view reuses its tag,
		// so widgets are looked up only once per view.
		if(convertView==null){
			convertView=inflater.inflate(R.layout.attention_list_item, parent,false);
			holder=new AttentionViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder=(AttentionViewHolder)convertView.getTag();
		}

		ProgramVo pro=programs.get(position);
		// A null or empty cover loads the bundled default image instead.
		if(!TextUtils.isEmpty(pro.getCover())){
			Picasso.with(context).load(pro.getCover()).into(holder.avatar);
		}else{
			Picasso.with(context).load(R.drawable.img_default).into(holder.avatar);
		}
		holder.name.setText(pro.getNickname());
		holder.levelIcon.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(pro.getAnchorLevelValue()));
		int liveState=pro.getStatus();
		// Only status 1 and 0 are handled; for any other value the recycled view keeps the
		// visibility and time text from the entry it showed before.
		if(liveState==1){
			holder.onlineBox.setVisibility(View.VISIBLE);
			long showTime=pro.getLastShowBeginTime();
			// A zero time shows "---"; otherwise the value is multiplied by 1000 before
			// formatting, e.g. 1500000000 becomes 1500000000000.
			String relTime=(showTime==0)?"---":AppUtil.formatRelativeTime(showTime*1000);
			holder.showTime.setText(relTime+"开播");
		} else if(liveState==0){
			long showTime=pro.getLastShowEndTime();
			String relTime=(showTime==0)?"---":AppUtil.formatRelativeTime(showTime*1000);
			holder.onlineBox.setVisibility(View.INVISIBLE);
			holder.showTime.setText(relTime+"结束直播");
		}
		holder.num.setText(pro.getOnlineNum()+"");
		return convertView;
	}
}
