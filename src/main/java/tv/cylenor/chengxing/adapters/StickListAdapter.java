/*
 * Shows ProgramVo entries in a list with sticky section headers whose grouping comes from
 * getHeaderId. Each entry falls into one of three groups: subscribed and live, subscribed and not
 * live, or not subscribed. getHeaderView styles a header by its group, and getView fills an
 * attention_list_item row with the cover, nickname, live time, online count and level icon. Header
 * views and row views each keep their own holder in the tag.
 */
package tv.cylenor.chengxing.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.ProgramVo;
import tv.cylenor.chengxing.utils.AppUtil;
import tv.cylenor.cxresources.ResourceMap;

public class StickListAdapter extends BaseAdapter implements StickyListHeadersAdapter{

	private Context context;
	private LayoutInflater inflater;
	private List<ProgramVo> programs;

	public StickListAdapter(Context context,List<ProgramVo> programs){
		this.context=context;
		this.inflater=LayoutInflater.from(context);
		this.programs=programs;
	}

	/**
	 * Adjacent positions with the same id share one header, so the list must be ordered by group
	 * for each group to get a single header. For example, a subscribed entry with status 1 gives
	 * 0, a subscribed entry with status 0 gives 1, and an unsubscribed entry gives 2 whatever its
	 * status.
	 */
	@Override
	public final long getHeaderId(int position) {
		ProgramVo program=programs.get(position);
		if(program.isSubscribed()){
			// Any subscribed status other than 1, not just 0, falls into group 1.
			return (program.getStatus()==1)?0:1;
		}else{
			return 2;
		}
	}

	@Override
	public final View getHeaderView(int position, View convertView,ViewGroup parent) {
		StickListHeaderViewHolder holder=null;
		if(convertView==null){
			holder=new StickListHeaderViewHolder(this);
			convertView=inflater.inflate(R.layout.attention_sticey_title,parent,false);
			holder.icon=(ImageView)convertView.findViewById(R.id.attention_title_icon);
			holder.title=(TextView)convertView.findViewById(R.id.attention_title_text);
			holder.background=(LinearLayout)convertView.findViewById(R.id.attention_title_background);
			convertView.setTag(holder);
		}else{
			holder=(StickListHeaderViewHolder)convertView.getTag();
		}

		long headId=getHeaderId(position);
		// Ids 0 and 2 share the red text, living icon and orange background and differ only in
		// title text; id 1 uses gray text, the not-living icon and a gray background.
		if(headId==0L){
			holder.title.setText("正在直播");
			holder.title.setTextColor(context.getResources().getColor(R.color.app_color_red));
			holder.icon.setImageResource(R.drawable.img_living);
			holder.background.setBackgroundResource(R.drawable.titlebar_bg_orange);
		}else if (headId==1L){
			holder.title.setText("未开播");
			holder.title.setTextColor(context.getResources().getColor(R.color.app_color_dark_gray));
			holder.icon.setImageResource(R.drawable.img_nolving);
			holder.background.setBackgroundResource(R.drawable.titlebar_bg_gray);
		}else if(headId==2L){
			holder.title.setText("推荐关注");
			holder.title.setTextColor(context.getResources().getColor(R.color.app_color_red));
			holder.icon.setImageResource(R.drawable.img_living);
			holder.background.setBackgroundResource(R.drawable.titlebar_bg_orange);
		}
		return convertView;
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
		StickListViewHolder holder=null;
		// Row widgets are looked up by id here rather than through ButterKnife, using the same
		// layout and ids as AttentionAdapter.
		if(convertView==null){
			holder=new StickListViewHolder(this);
			convertView=inflater.inflate(R.layout.attention_list_item, parent,false);
			holder.avatar=(ImageView)convertView.findViewById(R.id.attention_list_avatar);
			holder.name=(TextView)convertView.findViewById(R.id.attention_list_name);
			holder.num=(TextView)convertView.findViewById(R.id.attention_list_online);
			holder.onlineBox=(LinearLayout)convertView.findViewById(R.id.attention_list_online_box);
			holder.showTime=(TextView) convertView.findViewById(R.id.attention_list_onlinetime);
			holder.levelIcon=(ImageView)convertView.findViewById(R.id.attention_list_leve);
			convertView.setTag(holder);
		}else{
			holder=(StickListViewHolder)convertView.getTag();
		}
		ProgramVo pro=programs.get(position);
		if(!TextUtils.isEmpty(pro.getCover())){
			Picasso.with(context).load(pro.getCover()).into(holder.avatar);
		}else{
			Picasso.with(context).load(R.drawable.img_default).into(holder.avatar);
		}
		holder.name.setText(pro.getNickname());
		int liveState=pro.getStatus();
		// Status 1 shows the online box and the start time, and 0 hides it and shows the end time;
		// any other status leaves the recycled row's previous state.
		if(liveState==1){
			holder.onlineBox.setVisibility(View.VISIBLE);
			long showTime=pro.getLastShowBeginTime();
			// A zero time shows "---"; otherwise it is multiplied by 1000 before formatting, e.g.
			// 1600000000 becomes 1600000000000.
			String relTime=(showTime==0)?"---":AppUtil.formatRelativeTime(showTime*1000);
			holder.showTime.setText(relTime+"开播");
		} else if(liveState==0){
			long showTime=pro.getLastShowEndTime();
			String relTime=(showTime==0)?"---":AppUtil.formatRelativeTime(showTime*1000);
			holder.onlineBox.setVisibility(View.INVISIBLE);
			holder.showTime.setText(relTime+"结束直播");
		}
		holder.num.setText(pro.getOnlineNum()+"");
		holder.levelIcon.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(pro.getAnchorLevelValue()));
		return convertView;
	}
}
