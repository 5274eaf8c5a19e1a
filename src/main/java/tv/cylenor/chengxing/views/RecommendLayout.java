/*
 * Shows five recommended live shows and links to the rankings page. onFinishInflate finds each
 * cell's views and makes the five cover images and the rankings button click targets.
 * setRecommedData fills all five cells only when the list has at least five items, and stores each
 * ShowInfo as its cover's tag. onClick reads that tag to enter the show's room, or opens
 * TopListsActivity for the button. Data must come after onFinishInflate, because the view fields
 * are null before it.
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
import tv.cylenor.chengxing.activities.TopListsActivity;
import tv.cylenor.chengxing.data.ShowInfo;
import tv.cylenor.chengxing.utils.AppUtil;
import tv.cylenor.cxchatroom.activities.CxChatRoomActivity;
import tv.cylenor.cxchatroom.utils.EnterRoomCallback;
import tv.cylenor.cxchatroom.utils.EnterRoomHelper;
import tv.cylenor.cxresources.ResourceMap;

/**
 * 推荐直播列表
 */
public class RecommendLayout extends LinearLayout implements View.OnClickListener{

	

	/**
	 * Cell n is cover n plus its level badge, nickname and online count views; the cover is also
	 * the click target and carries the ShowInfo as its tag.
	 */
	private ImageView cover1;
	private ImageView cover2;
	private ImageView cover3;
	private ImageView cover4;
	private ImageView cover5;

	private ImageView level1;
	private ImageView level2;
	private ImageView level3;
	private ImageView level4;
	private ImageView level5;

	private TextView nickname1;
	private TextView nickname2;
	private TextView nickname3;
	private TextView nickname4;
	private TextView nickname5;

	private TextView online1;
	private TextView online2;
	private TextView online3;
	private TextView online4;
	private TextView online5;
	/**
	 * Opens TopListsActivity when tapped.
	 */
	private ImageView topListButton;

	Context context;
	/**
	 * Holds the last non-empty list passed to setRecommedData; a null or empty list leaves it as
	 * it was.
	 */
	private List<ShowInfo> shows;

	/**
	 * Every constructor keeps the context for loading pictures and starting activities.
	 */
	public RecommendLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

	}

	public RecommendLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public RecommendLayout(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * 点击事件监听
	 */
	@Override
	public void onClick(View v) {
		// Unlike LiveListLayout, the cover images themselves are the tap targets here.
		switch (v.getId()) {
		case R.id.recommendImageview1:
		case R.id.recommendImageview2:
		case R.id.recommendImageview3:
		case R.id.recommendImageview4:
		case R.id.recommendImageview5:
			// The tag is null until setRecommedData has filled the cells, so taps before then do
			// nothing; on success the chat room activity starts, and failures are ignored.
			ShowInfo tag = (ShowInfo) v.getTag();
			if(tag != null){
				EnterRoomHelper helper = new EnterRoomHelper();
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
		case R.id.recommendButton:
			Intent intent = new Intent(context,TopListsActivity.class);
			context.startActivity(intent);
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
		// The rankings button is wired first, then each cell's views are found in turn and its
		// cover gets this listener.
		topListButton = (ImageView) this.findViewById(R.id.recommendButton);
		topListButton.setOnClickListener(this);
		
		cover1 = (ImageView) this.findViewById(R.id.recommendImageview1);
		level1 = (ImageView) this.findViewById(R.id.recommendImageview1_level);
		nickname1 = (TextView) this.findViewById(R.id.recommendImageview1_nickname);
		online1 = (TextView) this.findViewById(R.id.recommendImageview1_online);
		cover1.setOnClickListener(this);
		

		cover2 = (ImageView) this.findViewById(R.id.recommendImageview2);
		level2 = (ImageView) this.findViewById(R.id.recommendImageview2_level);
		nickname2 = (TextView) this.findViewById(R.id.recommendImageview2_nickname);
		online2 = (TextView) this.findViewById(R.id.recommendImageview2_online);
		cover2.setOnClickListener(this);
		

		cover3 = (ImageView) this.findViewById(R.id.recommendImageview3);
		level3 = (ImageView) this.findViewById(R.id.recommendImageview3_level);
		nickname3 = (TextView) this.findViewById(R.id.recommendImageview3_nickname);
		online3 = (TextView) this.findViewById(R.id.recommendImageview3_online);
		cover3.setOnClickListener(this);
		

		cover4 = (ImageView) this.findViewById(R.id.recommendImageview4);
		level4 = (ImageView) this.findViewById(R.id.recommendImageview4_level);
		nickname4 = (TextView) this.findViewById(R.id.recommendImageview4_nickname);
		online4 = (TextView) this.findViewById(R.id.recommendImageview4_online);
		cover4.setOnClickListener(this);
		

		cover5 = (ImageView) this.findViewById(R.id.recommendImageview5);
		level5 = (ImageView) this.findViewById(R.id.recommendImageview5_level);
		nickname5 = (TextView) this.findViewById(R.id.recommendImageview5_nickname);
		online5 = (TextView) this.findViewById(R.id.recommendImageview5_online);
		cover5.setOnClickListener(this);
	}
	
	public void setRecommedData(List<ShowInfo> showInfo){
		if(showInfo != null && !showInfo.isEmpty()){
			shows = showInfo;
		}
		
		// Only five or more items update the cells. With 4 items nothing on screen changes; with 7
		// items the first five are shown and items 5 and 6 (zero-based) are ignored.
		if(showInfo != null && showInfo.size() >= 5){
			AppUtil.loadPicture(context, showInfo.get(0).getCover(), R.drawable.cover_show_default, cover1);
			// Appending an empty string turns a null nickname into the text "null" rather than
			// passing null to setText.
			nickname1.setText(showInfo.get(0).getNickname() + "");
			online1.setText(showInfo.get(0).getOnlineNum() + "");
			// The badge drawable comes from ResourceMap, looked up by the anchor's level value.
			level1.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(showInfo.get(0).getAnchorLevelValue()));  
			// Stored so onClick can read which show this cover belongs to.
			cover1.setTag(showInfo.get(0));
			
			AppUtil.loadPicture(context, showInfo.get(1).getCover(), R.drawable.cover_show_default, cover2);
			nickname2.setText(showInfo.get(1).getNickname() + "");
			online2.setText(showInfo.get(1).getOnlineNum() + "");
			level2.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(showInfo.get(1).getAnchorLevelValue()));  
			cover2.setTag(showInfo.get(1));
			
			AppUtil.loadPicture(context, showInfo.get(2).getCover(), R.drawable.cover_show_default, cover3);
			nickname3.setText(showInfo.get(2).getNickname() + "");
			online3.setText(showInfo.get(2).getOnlineNum() + "");
			level3.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(showInfo.get(2).getAnchorLevelValue()));  
			cover3.setTag(showInfo.get(2));
			
			
			AppUtil.loadPicture(context, showInfo.get(3).getCover(), R.drawable.cover_show_default, cover4);
			nickname4.setText(showInfo.get(3).getNickname() + "");
			online4.setText(showInfo.get(3).getOnlineNum() + "");
			level4.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(showInfo.get(3).getAnchorLevelValue()));  
			cover4.setTag(showInfo.get(3));
			
			AppUtil.loadPicture(context, showInfo.get(4).getCover(), R.drawable.cover_show_default, cover5);
			nickname5.setText(showInfo.get(4).getNickname() + "");
			online5.setText(showInfo.get(4).getOnlineNum() + "");
			level5.setImageResource(ResourceMap.getResourceMap().getAnchorLevelIconRes(showInfo.get(4).getAnchorLevelValue()));  
			cover5.setTag(showInfo.get(4));
		}
		
	}
	

}
