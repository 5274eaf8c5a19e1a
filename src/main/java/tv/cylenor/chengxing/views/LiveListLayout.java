/*
 * Fills a row of up to three live-show cells from a list of ShowInfo and opens the chat room when
 * a filled cell is tapped. onFinishInflate finds each cell's views and makes the three containers
 * click targets. setLivesData writes the cover, nickname, online count and level icon into each
 * used cell and stores its ShowInfo as the container's tag. onClick reads that tag back to get the
 * program id. setLivesData needs onFinishInflate to have run first, since the view fields stay
 * null until then.
 */
package tv.cylenor.chengxing.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.ShowInfo;
import tv.cylenor.chengxing.utils.AppUtil;
import tv.cylenor.cxchatroom.activities.CxChatRoomActivity;
import tv.cylenor.cxchatroom.utils.EnterRoomCallback;
import tv.cylenor.cxchatroom.utils.EnterRoomHelper;
import tv.cylenor.cxresources.ResourceMap;

public class LiveListLayout extends LinearLayout implements View.OnClickListener{
	/**
	 * Slot n is container n together with its cover, level, nickname and online views; the
	 * container's tag carries the ShowInfo shown in it.
	 */
	private LinearLayout container1;
	private LinearLayout container2;
	private LinearLayout container3;

	private ImageView cover1;
	private ImageView cover2;
	private ImageView cover3;

	private ImageView level1;
	private ImageView level2;
	private ImageView level3;

	private TextView nickname1;
	private TextView nickname2;
	private TextView nickname3;

	private TextView online1;
	private TextView online2;
	private TextView online3;
	
	/**
	 * Kept for loading pictures, entering rooms and starting activities.
	 */
	Context context;

	/**
	 * All three constructors only pass through to LinearLayout and keep the context; the child
	 * views are not looked up until inflation finishes.
	 */
	public LiveListLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public LiveListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public LiveListLayout(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.live_container1:
		case R.id.live_container2:
		case R.id.live_container3:
			// The tag is null until setLivesData has filled this cell, so a tap before then does
			// nothing.
			ShowInfo tag = (ShowInfo) v.getTag();
			if(tag != null){
				EnterRoomHelper helper = new EnterRoomHelper();
				// Enters the room by program id; CxChatRoomActivity is started only on success,
				// and onFailed does nothing.
				helper.enterRoom(tag.getProgramId(), null, new EnterRoomCallback() {

					@Override
					public void onSuccess() {
						// 打开直播间的方法
						Intent intent = new Intent(context, CxChatRoomActivity.class);
						context.startActivity(intent);
					}

					@Override
					public void onFailed() {
					}

				}, context);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		container1 = (LinearLayout) this.findViewById(R.id.live_container1);
		cover1 = (ImageView) this.findViewById(R.id.live_cover1);
		level1 = (ImageView) this.findViewById(R.id.live_level1);
		nickname1 = (TextView) this.findViewById(R.id.live_nickname1);
		online1 = (TextView) this.findViewById(R.id.live_online1);

		container2 = (LinearLayout) this.findViewById(R.id.live_container2);
		cover2 = (ImageView) this.findViewById(R.id.live_cover2);
		level2 = (ImageView) this.findViewById(R.id.live_level2);
		nickname2 = (TextView) this.findViewById(R.id.live_nickname2);
		online2 = (TextView) this.findViewById(R.id.live_online2);

		container3 = (LinearLayout) this.findViewById(R.id.live_container3);
		cover3 = (ImageView) this.findViewById(R.id.live_cover3);
		level3 = (ImageView) this.findViewById(R.id.live_level3);
		nickname3 = (TextView) this.findViewById(R.id.live_nickname3);
		online3 = (TextView) this.findViewById(R.id.live_online3);
		
		// The whole container receives clicks, not just the cover.
		container1.setOnClickListener(this);
		container2.setOnClickListener(this);
		container3.setOnClickListener(this);
	}

	public void setLivesData(List<ShowInfo> showInfos){		
		if(showInfos != null && !showInfos.isEmpty()){
			// The cell count follows the list size: 1 fills slot one, 2 fills slots one and two,
			// and 3 fills all three. Unused slots are made INVISIBLE, which keeps their space so
			// the filled cells stay where they are.
			switch (showInfos.size()) {
			case 1:
				container1.setVisibility(View.VISIBLE);
				AppUtil.loadPicture(context, showInfos.get(0).getCover(), R.drawable.cover_show_default, cover1);
				nickname1.setText(showInfos.get(0).getNickname());
				// Appending an empty string turns the online count into its text form.
				online1.setText(showInfos.get(0).getOnlineNum()+ "");
				// ResourceMap maps the anchor's level value to a drawable id for the badge.
				level1.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(showInfos.get(0).getAnchorLevelValue()));  
				container1.setTag(showInfos.get(0));
				container2.setVisibility(View.INVISIBLE);
				container2.setTag("");
				container3.setVisibility(View.INVISIBLE);
				container3.setTag("");
				break;
			case 2:
				container1.setVisibility(View.VISIBLE);
				AppUtil.loadPicture(context, showInfos.get(0).getCover(), R.drawable.cover_show_default, cover1);
				nickname1.setText(showInfos.get(0).getNickname());
				online1.setText(showInfos.get(0).getOnlineNum()+ "");
				container1.setTag(showInfos.get(0));
				level1.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(showInfos.get(0).getAnchorLevelValue()));  
				AppUtil.loadPicture(context, showInfos.get(1).getCover(), R.drawable.cover_show_default, cover2);
				container2.setVisibility(View.VISIBLE);
				nickname2.setText(showInfos.get(1).getNickname());
				online2.setText(showInfos.get(1).getOnlineNum()+ "");
				level2.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(showInfos.get(1).getAnchorLevelValue()));  
				container2.setTag(showInfos.get(1));
				container3.setVisibility(View.INVISIBLE);
				container3.setTag("");
				break;
			case 3:
				container1.setVisibility(View.VISIBLE);
				AppUtil.loadPicture(context, showInfos.get(0).getCover(), R.drawable.cover_show_default, cover1);
				nickname1.setText(showInfos.get(0).getNickname());
				online1.setText(showInfos.get(0).getOnlineNum()+ "");
				container1.setTag(showInfos.get(0));
				level1.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(showInfos.get(0).getAnchorLevelValue()));  
				container2.setVisibility(View.VISIBLE);
				AppUtil.loadPicture(context, showInfos.get(1).getCover(), R.drawable.cover_show_default, cover2);
				nickname2.setText(showInfos.get(1).getNickname());
				online2.setText(showInfos.get(1).getOnlineNum()+ "");
				container2.setTag(showInfos.get(1));
				 level2.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(showInfos.get(1).getAnchorLevelValue()));  
				
				container3.setVisibility(View.VISIBLE);
				AppUtil.loadPicture(context, showInfos.get(2).getCover(), R.drawable.cover_show_default, cover3);
				nickname3.setText(showInfos.get(2).getNickname());
				online3.setText(showInfos.get(2).getOnlineNum()+ "");
				container3.setTag(showInfos.get(2));
				 level3.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(showInfos.get(2).getAnchorLevelValue()));  
				
				break;

			// Four or more shows match no case, so the cells keep whatever they showed before.
			default:
				break;
			}
		}else{
			// A null or empty list hides the whole row, and GONE also frees its space.
			LiveListLayout.this.setVisibility(View.GONE);
		}

	}
}
