/*
 * Shows a carousel of banners and turns a tap on one into navigation. setBannerData builds an
 * AdGalleryHelper from the list, puts its root view into the container, and registers this view as
 * the gallery's item-click listener. setItemClick then looks up the tapped position in that same
 * list and opens either a live room or a web page. onFinishInflate must run before setBannerData,
 * because container stays null until then.
 */
package tv.cylenor.chengxing.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.activities.WebLoadActivity;
import tv.cylenor.chengxing.data.BannerInfo;
import tv.cylenor.chengxing.views.banner.AdGallery;
import tv.cylenor.chengxing.views.banner.AdGalleryHelper;
import tv.cylenor.cxchatroom.activities.CxChatRoomActivity;
import tv.cylenor.cxchatroom.utils.EnterRoomCallback;
import tv.cylenor.cxchatroom.utils.EnterRoomHelper;

public class BannerLayout extends RelativeLayout implements AdGallery.OnAdItemClickListener{
	
	private List<BannerInfo> banners;
	private AdGalleryHelper galleryHelper;
	private AdGallery gallery;
	
	private RelativeLayout container;
	
	Context context;

	public BannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public BannerLayout(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * 初始化控件
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		container = (RelativeLayout) this.findViewById(R.id.banner_container);
	}
	
	public void setBannerData(List<BannerInfo> banners_in){
		banners = banners_in;

		if(banners != null && !banners.isEmpty()){
			this.setVisibility(View.VISIBLE);
			container.removeAllViews();
			// A single banner gets a helper built with false that is then stopped; two or more get
			// one built with true that is started. Each call replaces the previous helper and its
			// views.
			if(banners.size() == 1) {
				galleryHelper = new AdGalleryHelper(context, banners, false);
				galleryHelper.stop();
			}else{
				galleryHelper = new AdGalleryHelper(context, banners, true);
				galleryHelper.start();
			}
			container.addView(galleryHelper.getRootLayout());
			gallery = galleryHelper.getGallery();
			gallery.setAdOnItemClickListener(this);
		}else{
			// A null or empty list hides the whole banner, and GONE also frees its space.
			this.setVisibility(View.GONE);
		}

	}

	@Override
	public void setItemClick(int position) {
		// position indexes the list from the latest setBannerData, which is the list the gallery
		// was built from; types other than "room" and "web" do nothing.
		BannerInfo banner = banners.get(position);
		Log.d("test",banner.getType()+"");
		if("room".equals(banner.getType())) {
			EnterRoomHelper helper = new EnterRoomHelper();
			helper.enterRoom(banner.getTargetId(), null, new EnterRoomCallback() {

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
		} else if ("web".equals(banner.getType())){
			banner.setUrl(banner.getUrl());
			Intent intent = new Intent(context,WebLoadActivity.class);
			intent.putExtra("webInfo_tag",banner);
			context.startActivity(intent);
		}
	}
}
