/*
 * Runs a live chat room screen that combines a video player, a tabbed panel (public chat, private
 * chat, audience, fans), gift panels and gift animations. onCreate sets the portrait layout and
 * wires the views in a fixed order, because later steps post work to views that earlier steps
 * fetched. It then starts the presenter's video, connection and room setup and registers with the
 * EventBus. Paid gifts wait in chargeGiftQueue and play one at a time, gated by canAni; stars from
 * others fly in directly until MAX_STAR are on screen. On rotation the same player, runway and
 * title bar move between the portrait root and a freshly inflated landscape layout, with saved
 * indexes and params used to put them back.
 */
package tv.cylenor.cxchatroom.activities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.android.volley.Request.Method;
import com.fenredex.spritesheet.FrameParser;
import com.fenredex.spritesheet.Mesh;
import com.fenredex.spritesheet.OpenGLRenderer;
import com.fenredex.spritesheet.PListFrame;
import com.fenredex.spritesheet.PListSprite;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

import tv.danmaku.ijk.media.player.widget.VideoView;
import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;
import tv.cylenor.cxchatroom.messages.events.LoginCallBackEvent;
import tv.cylenor.cxchatroom.messages.events.NormalGiftEvent;
import tv.cylenor.cxchatroom.messages.events.ReOpenChatRoomEvent;
import tv.cylenor.cxchatroom.messages.events.SelfKickedEvent;
import tv.cylenor.cxchatroom.messages.events.SendGiftEvent;
import tv.cylenor.cxchatroom.messages.events.StarGiftEvent;
import tv.cylenor.cxchatroom.messages.events.TexturePackerEvent;
import tv.cylenor.cxchatroom.messages.events.ZhongjiangEvent;
import tv.cylenor.cxchatroom.messages.parser.messageJson.ZhongJiangJson;
import tv.cylenor.cxchatroom.presenters.ChatRoomPresenterImpl;
import tv.cylenor.cxchatroom.presenters.ChatToUser;
import tv.cylenor.cxchatroom.presenters.IChatRoomPresenter;
import tv.cylenor.cxchatroom.presenters.PlayerCallback;
import tv.cylenor.cxchatroom.status.ChatRoomInfo;
import tv.cylenor.cxchatroom.utils.CommonUtil;
import tv.cylenor.cxchatroom.utils.CustomPathAnimation;
import tv.cylenor.cxchatroom.utils.GiftConfigVo;
import tv.cylenor.cxchatroom.utils.ParabolicAnimation;
import tv.cylenor.cxchatroom.utils.Responses.AudienceInfo;
import tv.cylenor.cxchatroom.utils.Responses.CombineGiftInfo;
import tv.cylenor.cxchatroom.utils.Responses.EnterUserInfo;
import tv.cylenor.cxchatroom.utils.Responses.GiftDetailVo;
import tv.cylenor.cxchatroom.utils.Responses.GuardInfo;
import tv.cylenor.cxchatroom.utils.Responses.WealthVo;
import tv.cylenor.cxchatroom.utils.SmileyParser;
import tv.cylenor.cxchatroom.utils.httpapi.BinaryRequest;
import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;
import tv.cylenor.cxchatroom.utils.httpapi.VolleySingleton;
import tv.cylenor.cxchatroom.views.AudienceView;
import tv.cylenor.cxchatroom.views.ChatInputView;
import tv.cylenor.cxchatroom.views.ChatTitleBar;
import tv.cylenor.cxchatroom.views.CircleProgress;
import tv.cylenor.cxchatroom.views.CxPopupWindow;
import tv.cylenor.cxchatroom.views.FansView;
import tv.cylenor.cxchatroom.views.GetPrizePop;
import tv.cylenor.cxchatroom.views.GiftView;
import tv.cylenor.cxchatroom.views.GuardPop;
import tv.cylenor.cxchatroom.views.KeyboardLayout;
import tv.cylenor.cxchatroom.views.PriChatView;
import tv.cylenor.cxchatroom.views.PubChatView;
import tv.cylenor.cxchatroom.views.RenQiView;
import tv.cylenor.cxchatroom.views.TabIndicator;
import tv.cylenor.cxchatroom.views.TopMarqueeLayout;

public class CxChatRoomActivity extends FragmentActivity implements IChatRoom {

	/**
	 * Root of the portrait content. It is kept in a field so onConfigurationChanged can set it as
	 * content again after landscape. Burst gift icons, sent stars and the sprite surface are also
	 * added to it.
	 */
	KeyboardLayout rootLayout;

	ChatInputView chatInputView;

	ChatTitleBar chatTitleBar;

	IChatRoomPresenter chatRoomPresenter;

	private FrameLayout video_holder;

	FrameLayout starHolder;
	
	/**
	 * Bounds for the random placement in doRecStarGiftAni; each must be greater than 60, or
	 * Random.nextInt gets a non-positive bound and throws.
	 */
	int starHolderWidth;
	
	int starHolderHeight;

	/**
	 * Cap on star icons shown in starHolder at once; receiveStarGiftEvent queues other users'
	 * stars once this many children are present.
	 */
	private final int MAX_STAR = 20;

	private RelativeLayout playHolder;
	
	/**
	 * Holds other users' star events that arrived while starHolder already had MAX_STAR children.
	 */
	LinkedBlockingQueue<StarGiftEvent> starGiftQueue = new LinkedBlockingQueue<StarGiftEvent>();

	/**
	 * Mixed queue of NormalGiftEvent and TexturePackerEvent objects in arrival order;
	 * doChargeGiftAni removes one per call and dispatches it by type.
	 */
	private LinkedBlockingQueue<Object> chargeGiftQueue = new LinkedBlockingQueue<Object>();

	/**
	 * While false, doChargeGiftAni starts nothing. Both animation starters clear it, and the
	 * failure paths in doTextureGiftAni set it back to true.
	 */
	volatile boolean canAni = true;

	/**
	 * Icons of the current burst. doNoramlGiftAni clears the list at the start of each burst and
	 * genAni adds each icon.
	 */
	List<View> viewList = new ArrayList<View>();

	ImageView freeGiftBtn;

	/**
	 * Screen position of the free gift button, read by doSendStarGiftAni as the start of the
	 * star's path. initfreeTipts and popUpSelectTo use local arrays of the same name that hide
	 * this field.
	 */
	int[] location = new int[2];
	
	int freeGiftWidth;
	
	int freeGiftHeight;
	
	int statusBarHeight;
	
	int giftCount;

	TextView giftCountView;

	CircleProgress circleProgress;

	int maxCount = 5;

	int freeGoodId;

	boolean plistComplete = false;

	boolean pngComplete = false;

	private RelativeLayout freeGiftLy;

	/**
	 * One listener shared by every PListSprite built in doTextureGiftAni.
	 */
	private Mesh.OnCompleteSpriteListener completeSpriteListener = new ChatRoomSpriteCompleteListener(this);

	GLSurfaceView glView;
	
	private GetPrizePop getPrizePop;
	
	OpenGLRenderer renderer;
	
	PListSprite pListSprite;
	
	private List<PListFrame> frames;
	
	public TextView audienceTabText;

	private View runway;

	/** Where the runway and the title bar stand in rootLayout in portrait, to put them back there. */
	private int runwayIndex, topBarIndex;

	/**
	 * Layout params taken from the runway and the title bar before they are detached, so they
	 * return with the same size and rules.
	 */
	private ViewGroup.LayoutParams runwayParams, topBarParams;
	
	private TopMarqueeLayout top_marquee_view;
	
	private Handler mainHandler;
	
	private FrameLayout bottomMsgHolder;
	
	private FrameLayout broadcast_holder;
	
	PubChatView pubChatView;
	
	private Runnable clearBroadcastJob;
	
	private RenQiView renqi_view;
	
	Handler handler = new Handler();
	
	private GuardPop guardPop;
	
	/**
	 * updateAudience runs this task directly; stopupdateAudience removes any posts of it that are
	 * pending on handler.
	 */
	private Runnable repeatTask = new ChatRoomAudiencePollTask(this);
	
	List<GuardInfo> guards;

	private PlayerCallback playerCallback;

	private VideoView ijkView;

	private ImageView noshow_pic,connecting_pic;

	FrameLayout giftViewHolder;

	private ViewAnimator tab_content_frame;

	View dummy_view;

	AudienceView audienceView;

	private RelativeLayout swfHolder;

	View input_menu;
	
	View chat_btn;

	FansView fansView;

	View pubDot;
	
	View priDot;

	private PriChatView priChatView;

	PopupWindow selectToPop;

	private GiftView giftView;
	
	TabIndicator tabindicator;

	private LayoutInflater inflater;

	private InputMethodManager imm;

	private int screenHeight;
	
	boolean isPopShow = false;
	
	GiftDetailVo giftDetailVo;
	
	int position;
	
	private int screenWidth;
	
	boolean landscape = false;
	
	FrameLayout landscape_video_holder;
	
	View landscapeView;
	
	FrameLayout bottom_runway_holder;
	
	FrameLayout landscape_top_title;
	
	/**
	 * Returns the runway to its place in rootLayout. Clearing the landscape holder first matters
	 * because a view can have only one parent, and addView throws otherwise.
	 */
	private void changeRunWayBack() {
		top_marquee_view.stopAnim();
		bottom_runway_holder.removeAllViews();
		// runwayIndex and runwayParams were saved in changeRunWayLandscape before the runway was
		// removed.
		rootLayout.addView(runway, runwayIndex, runwayParams);
		
		// hideTopRunway looks the runway up by id; it is found again now that rootLayout is the
		// content view.
		hideTopRunway();
	}
	
	/**
	 * Must run after setContentView(landscapeView). rootLayout is detached by then, and
	 * hideTopRunway's findViewById must find the runway inside the new landscape content.
	 */
	private void changeRunWayLandscape() {
		top_marquee_view.stopAnim();
		// Index and params are read before removeView, which drops both.
		runwayIndex = rootLayout.indexOfChild(runway);
		runwayParams = runway.getLayoutParams();
		rootLayout.removeView(runway);
		bottom_runway_holder.addView(runway);
		hideTopRunway();
	}

	/**
	 * Used only on the landscape path; changeToNoneFullScreen undoes it on return to portrait.
	 */
	private void changeToFullScreen() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	private void changeToNoneFullScreen() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Same detach-and-save pattern as changeRunWayLandscape; topBarBack reverses it.
	 */
	private void changeTopBarLandscape() {
		topBarIndex = rootLayout.indexOfChild(chatTitleBar);
		topBarParams = chatTitleBar.getLayoutParams();
		rootLayout.removeView(chatTitleBar);
		landscape_top_title.addView(chatTitleBar);
	}
	
	/**
	 * Called after every offer to chargeGiftQueue. It does nothing when the queue is empty or an
	 * animation is still running. take is reached only after isEmpty returned false, and an
	 * interrupt leaves event null so nothing is played.
	 */
	final void doChargeGiftAni() {
		if (chargeGiftQueue != null && !chargeGiftQueue.isEmpty() && canAni) {
			Object event = null;
			try {
				event = chargeGiftQueue.take();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if (event != null) {
				// Normal gifts play at once. Texture gifts first go through downloadAniRes, which
				// checks for local files before any animation.
				if (event instanceof NormalGiftEvent) {
					doNoramlGiftAni((NormalGiftEvent) event);
				} else if (event instanceof TexturePackerEvent) {
					downloadAniRes((TexturePackerEvent) event);
				}
			}
		}
	}

	/**
	 * Splits the gift count into two fans of icons by tier. For example, 1 gives left 1 and right
	 * 0; 7 gives left 3 and right 4; 100 gives 13 and 13; anything above 3343 gives 30 and 30.
	 * Each icon flies from a common start point to a point spread along a diagonal.
	 */
	private void doNoramlGiftAni(NormalGiftEvent event) {
		if (event != null) {
			// Blocks further queued gifts until this burst's animations finish.
			canAni = false;
			viewList.clear();
			int num = event.getGiftNum();
			int left = 0;
			int right = 5;

			if (num == 1) {
				left = 1;
				right = 0;
			} else if (num <= 9) {
				left = num / 2;
				right = num - left;
			} else if (num <= 65) {
				left = 5;
				right = 5;
			} else if (num <= 98) {
				left = 8;
				right = 8;
			} else if (num <= 519) {
				left = 13;
				right = 13;
			} else if (num <= 998) {
				left = 18;
				right = 18;
			} else if (num <= 1313) {
				left = 23;
				right = 23;
			} else if (num <= 3343) {
				left = 27;
				right = 27;
			} else {
				left = 30;
				right = 30;
			}

			Log.e("", String.format("left num=%d,right num=%d", left, right));

			// Steps come from the initial left count, so the outermost icon on that side ends 280
			// px right and 250 px up. With left = 3, stepX is about 93.3, and the right-side icons
			// use the same step.
			float stepX = (float) 280 / left;
			float stepY = (float) 250 / left;

			// An 80 px icon is centred horizontally by the minus 40. sY is 3/8 of the screen
			// width, half the 0.75 × width player height from initVideoView. For a 1080 px wide
			// screen the start is (500, 405).
			float sX = screenWidth / 2 - 40;
			float sY = screenWidth * 3 / 8;

			while (left > 0) {
				ImageView imageView = new ImageView(this);
				imageView.setImageDrawable(event.getGiftIcon());
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						80, 80);
				// Added hidden; genAni makes each icon visible as its animation starts.
				imageView.setVisibility(View.GONE);
				rootLayout.addView(imageView, layoutParams);

				PointF startPoint = new PointF();
				PointF endPoint = new PointF();
				startPoint.x = sX;
				startPoint.y = sY;

				// Icon number left goes up and to the right, so the first icon created travels
				// farthest.
				endPoint.x = left * stepX + sX;
				endPoint.y = sY - (left) * stepY;

				genAni(startPoint, endPoint, imageView, num);

				left--;
			}

			while (right > 0) {
				ImageView imageView = new ImageView(this);
				imageView.setImageDrawable(event.getGiftIcon());
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						80, 80);
				imageView.setVisibility(View.GONE);
				rootLayout.addView(imageView, layoutParams);

				PointF startPoint = new PointF();
				PointF endPoint = new PointF();

				startPoint.x = sX;
				startPoint.y = sY;

				// Mirror of the loop above: these icons go up and to the left.
				endPoint.x = sX - (right) * stepX;
				endPoint.y = sY - (right) * stepY;

				genAni(startPoint, endPoint, imageView, num);

				right--;
			}
		}
	}

	/**
	 * Plays a sprite-sheet gift. It reads frame data from a local plist, sizes a translucent
	 * GLSurfaceView to the screen width and adds it to rootLayout. A PListSprite then plays the
	 * frames 5 times at 10 fps and reports completion to completeSpriteListener.
	 */
	private void doTextureGiftAni(TexturePackerEvent event) {
		if (event != null) {
			canAni = false;
			Log.e("sprite", "start");
			glView = new GLSurfaceView(this);
			glView.setZOrderOnTop(true);
			glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);// 需要透明，必须加此语句？
			glView.getHolder().setFormat(PixelFormat.TRANSLUCENT);

			renderer = new OpenGLRenderer();
			glView.setRenderer(renderer);

			FileInputStream is = null;
			try {
				String path = event.getPlistUrl();
				path = path.replace("http://", "");
				String fileName = path.replace("/", "");
				File file = new File(getFilesDir(), fileName);
				is = new FileInputStream(file);
			} catch (IOException e) {
				canAni = true;
				e.printStackTrace();
				Log.e("PList", e.getMessage());
			} catch (Exception e) {
				canAni = true;
				e.printStackTrace();
				Log.e("PList", e.getMessage());
			}
			// A failed open already reset canAni in a catch block, so returning here lets the next
			// queued gift play.
			if (is != null) {
				frames = FrameParser.pListParseNumericFrames(is);
			} else {
				return;
			}
			if (frames == null) {
				canAni = true;
				return;
			}
			// get(0) needs at least one parsed frame. The size of the first frame sets the aspect
			// ratio for the whole animation.
			int width = frames.get(0).sourceSize.w;
			int height = frames.get(0).sourceSize.h;

			RelativeLayout.LayoutParams parames = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			int w = screenWidth;
			// Width is fixed to the screen and height scales to match. For example, a 400×300
			// frame on a 1080 px screen gives 1080×810.
			int h = height * w / width;

			parames.addRule(RelativeLayout.CENTER_HORIZONTAL);
			parames.addRule(RelativeLayout.ABOVE, R.id.tabindicator);

			parames.width = w;
			parames.height = h;

			Log.w("sprite", String.format("frame width=%d, height=%d", w, h));

			// These calls override the earlier setZOrderOnTop(true). The surface ends up layered
			// above media surfaces such as the video but below the window.
			glView.setZOrderOnTop(false);
			glView.setZOrderMediaOverlay(true);
			glView.setLayoutParams(parames);

			// Inserting at tab_content_frame's index puts the surface just before it in
			// rootLayout's child order.
			rootLayout.addView(glView, rootLayout.indexOfChild(tab_content_frame));

			String pngPath = getFilesDir().getAbsolutePath() + "/";
			String pgnPath = event.getPngUrl();
			pgnPath = pgnPath.replace("http://", "");
			String pngRealPath = pgnPath.replace("/", "");

			pListSprite = new PListSprite(this, frames, pngPath + pngRealPath);
			pListSprite.setRepeat(5);
			renderer.setFPS(10);
			pListSprite.setOnCompleteSpriteListener(completeSpriteListener);
			renderer.addMesh(pListSprite);
		}

	}

	/**
	 * If CommonUtil.isAniResExits finds both files for the ids and URLs in vo, the animation
	 * starts right away. Otherwise the plist and the png are requested as two separate GETs on the
	 * shared Volley queue. Each listener gets realEvent and vo. This method leaves canAni
	 * unchanged on the download path.
	 */
	private void downloadAniRes(TexturePackerEvent event) {
		if (event != null) {
			final TexturePackerEvent realEvent = event;

			final GiftConfigVo vo = new GiftConfigVo();
			vo.setPlistId(realEvent.getPlistId());
			vo.setPlistUrl(realEvent.getPlistUrl());

			vo.setPngId(realEvent.getPngId());
			vo.setPngUrl(realEvent.getPngUrl());

			if (CommonUtil.isAniResExits(this, vo)) {
				doTextureGiftAni(event);

			} else {
				BinaryRequest plistRequest = new BinaryRequest(Method.GET,
						realEvent.getPlistUrl(), new ChatRoomPlistDownloadListener(this, realEvent, vo),
						new ChatRoomPlistErrorListener(this));

				BinaryRequest pngRequest = new BinaryRequest(Method.GET,
						realEvent.getPngUrl(), new ChatRoomPngDownloadListener(this, realEvent, vo),
						new ChatRoomPngErrorListener(this));

				VolleySingleton.getInstance(this).request(plistRequest);
				VolleySingleton.getInstance(this).request(pngRequest);
			}
		}

	}

	/**
	 * Registers the icon in viewList and flies it along a 1 s parabola. For bursts of more than
	 * one, each icon gets a random 0–649 ms start offset so they do not launch together. fillAfter
	 * false means the icon does not keep the end pose; the listener receives the view when the
	 * animation ends.
	 */
	private void genAni(PointF startPoint, PointF endPoint, View imageView,
			int num) {
		viewList.add(imageView);
		ParabolicAnimation anim = new ParabolicAnimation(startPoint, endPoint);
		anim.setDuration(1000);
		anim.setFillAfter(false);
		if (num > 1) {
			anim.setStartOffset(new Random().nextInt(650));
		}
		imageView.setVisibility(View.VISIBLE);
		imageView.startAnimation(anim);

		anim.setAnimationListener(new ChatRoomBurstIconAnimListener(this, imageView));
	}

	/**
	 * Only for logged-in users; the request is keyed by user id and the program id from
	 * ChatRoomInfo's program detail.
	 */
	private void getEnterUserInfo() {
		if(EnvironmentBridge.getUserInfoBridge().isLogin()){
			ChatRoomHttpApi.getEnterUserInfo(EnvironmentBridge.getUserInfoBridge().getUserId(), 
					ChatRoomInfo.getProgramDetail().getData().getProgramId(), 
					new ChatRoomEnterUserInfoHandler(this, EnterUserInfo.class));
		}
	}

	final void getGiftList() {
		ChatRoomHttpApi.getGiftList(new ChatRoomGiftListHandler(this, GiftDetailVo.class));
	}

	/**
	 * The title bar's visibility follows the info popup; showInfoPop sets both back.
	 */
	final void hideInfoPop() {
		isPopShow = false;
		if (guardPop != null)
			guardPop.popDismiss();
		chatTitleBar.setVisibility(View.GONE);
	}

	private void initChatTitleBar() {
		chatTitleBar = (ChatTitleBar) findViewById(R.id.cx_chatroom_bar);

		chatTitleBar.setChatRoomTitle(ChatRoomInfo.getProgramName(), ChatRoomInfo.getProgramId());
	}

	private void initDummyView() {
		dummy_view = findViewById(R.id.dummy_view);
		dummy_view.setOnClickListener(new ChatRoomDummyViewListener(this));
	}

	/**
	 * A shared accumulate time of zero is replaced with 300. The progress arc's maximum is that
	 * value, and ChatRoomFreeStarTimerListener is set as its finish callback.
	 */
	private void initFreeGift() {
		giftCountView = (TextView) findViewById(R.id.free_gift_count);
		circleProgress = (CircleProgress) findViewById(R.id.free_gift_arc);
		freeGiftLy = (RelativeLayout) findViewById(R.id.send_flower_btn);
		int time = EnvironmentBridge.accumulateTime * 1000;
		if(time == 0){
			EnvironmentBridge.accumulateTime = 300;
		}
		circleProgress.setMax(EnvironmentBridge.accumulateTime);
		circleProgress.setFinishCallBack(new ChatRoomFreeStarTimerListener(this));
	}

	/**
	 * Created once and anchored to the root view of the chat room layout.
	 */
	private void initInfoPop() {
		if (guardPop == null)
			guardPop = new GuardPop(this, findViewById(R.id.chatroomroot)
					.getRootView());

	}

	/**
	 * Must run before initVideoView, which posts a measuring task to freeGiftBtn.
	 */
	private void initInputMenu() {
		input_menu = findViewById(R.id.input_menu);
		
		chatInputView = (ChatInputView) findViewById(R.id.chat_input_view);

		chat_btn = findViewById(R.id.chat_btn);
		freeGiftBtn = (ImageView) findViewById(R.id.free_gift_btn);

		findViewById(R.id.gift_btn).setOnClickListener(
				new ChatRoomGiftButtonListener(this));

		chat_btn.setOnClickListener(new ChatRoomChatButtonListener(this));

		freeGiftBtn.setOnClickListener(new ChatRoomFreeGiftButtonListener(this));
	}

	/**
	 * Tab order is public chat, private chat, audience, fans. The indexes 0–3 are relied on by
	 * getPubMsg, getPriMsg, setToPubTab, setToPriTab and the tab click listener. audienceTabText is
	 * later rewritten with the audience total.
	 */
	private void initMidTab() {
		tabindicator = (TabIndicator) findViewById(R.id.tabindicator);
		tab_content_frame = (ViewAnimator) findViewById(R.id.tab_content_frame);

		tabindicator.setViewAnimator(tab_content_frame);

		RelativeLayout pubTab = (RelativeLayout) inflater.inflate(
				R.layout.chatroom_tab_indicator, null);
		((TextView) pubTab.findViewById(R.id.tab_text)).setText("公聊");
		pubDot = pubTab.findViewById(R.id.red_dot_img);
		pubDot.setVisibility(View.INVISIBLE);

		RelativeLayout priTab = (RelativeLayout) inflater.inflate(
				R.layout.chatroom_tab_indicator, null);
		((TextView) priTab.findViewById(R.id.tab_text)).setText("私聊");
		priDot = priTab.findViewById(R.id.red_dot_img);
		priDot.setVisibility(View.INVISIBLE);
		
		RelativeLayout audienceTab = (RelativeLayout) inflater.inflate(
				R.layout.chatroom_tab_indicator, null);
		audienceTabText = ((TextView) audienceTab.findViewById(R.id.tab_text));
		audienceTabText.setText("观众");
		audienceTab.findViewById(R.id.red_dot_img).setVisibility(View.GONE);

		RelativeLayout fansTab = (RelativeLayout) inflater.inflate(
				R.layout.chatroom_tab_indicator, null);
		((TextView) fansTab.findViewById(R.id.tab_text)).setText("粉丝榜");
		fansTab.findViewById(R.id.red_dot_img).setVisibility(View.GONE);

		List<View> tabViews = new ArrayList<View>();
		tabViews.add(pubTab);
		tabViews.add(priTab);
		tabViews.add(audienceTab);
		tabViews.add(fansTab);
		
		
		tabindicator.setTabViewsList(tabViews);
		tabindicator.setItemClickListener(new ChatRoomTabClickListener(this, tabViews));
	}

	private void initRenQiView() {
		renqi_view = (RenQiView) findViewById(R.id.renqi_view);
	}
	
	/**
	 * The keyboard-hide listener gets this activity so it can reset the input UI when the soft
	 * keyboard closes.
	 */
	private void initRootLayout() {
		rootLayout = (KeyboardLayout) findViewById(R.id.chatroomroot);
		rootLayout.setKeyBoardHideListener(new ChatRoomKeyboardHideListener(this));
	}

	/**
	 * Rebuilt from the presenter's current chat-to list on each call. updateChatToList calls it
	 * again, which replaces selectToPop with a new popup.
	 */
	private void initSelectToView() {
		View selectToView = LayoutInflater.from(CxChatRoomActivity.this)
				.inflate(R.layout.select_to_layout, null, false);
		LinearLayout selectToLayout = (LinearLayout) selectToView
				.findViewById(R.id.select_to_layout);

		chatRoomPresenter.fillChatToList(selectToLayout);
		selectToPop = new CxPopupWindow(selectToView);
	}

	/**
	 * The player is created in code at 4:3 under the screen width, for example 1080×810. The
	 * presenter's PlayerCallback gets its error, completion and prepared events.
	 */
	private void initVideoView() {
		noshow_pic = (ImageView) findViewById(R.id.noshow_pic);
		connecting_pic = (ImageView) findViewById(R.id.connecting_pic);
		
		playerCallback = new PlayerCallback(this);

		ijkView = new VideoView(this);
		int w = screenWidth;
		int h = (int) (w * 0.75f);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(w, h);
		ijkView.setLayoutParams(params);
		ijkView.setOnErrorListener(playerCallback);
		ijkView.setOnCompletionListener(playerCallback);
		ijkView.setOnPreparedListener(playerCallback);

		video_holder = (FrameLayout) findViewById(R.id.video_holder);

		playHolder = (RelativeLayout) findViewById(R.id.player_holder);

		video_holder.addView(ijkView);

		playHolder.setOnClickListener(new ChatRoomPlayerClickListener(this));

		// Posted rather than run at once, because sizes read before layout are zero; starHolder
		// must already be set by initViews.
		starHolder.post(new ChatRoomStarHolderMeasure(this));
		
		freeGiftBtn.post(new ChatRoomFreeGiftButtonMeasure(this));
	}

	/**
	 * Screen size is captured once here and reused by the gift animations and popUpSelectTo. Runs
	 * first, since later init steps use the views it fetches.
	 */
	private void initViews() {

		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		bottomMsgHolder = (FrameLayout) findViewById(R.id.bottom_msg_holder);
		broadcast_holder = (FrameLayout) findViewById(R.id.broadcast_holder);

		pubChatView = (PubChatView) findViewById(R.id.pub_chat_view);

		giftViewHolder = (FrameLayout) findViewById(R.id.gift_view_holder);

		audienceView = (AudienceView) findViewById(R.id.audice_layout_id);

		fansView = (FansView) findViewById(R.id.fans_layout_id);

		starHolder = (FrameLayout) findViewById(R.id.star_holder);

		swfHolder = (RelativeLayout) findViewById(R.id.swf_holder);

		priChatView = (PriChatView) findViewById(R.id.pri_chat_view);

		runway = findViewById(R.id.top_runway);
		
		top_marquee_view = (TopMarqueeLayout)findViewById(R.id.top_marquee_view);
	}

	/**
	 * Shows a tooltip 25 dp left of and 42 dp above the free gift layout. An empty BitmapDrawable
	 * is set as background because PopupWindow needs a background for outside touches to dismiss
	 * it.
	 */
	final void initfreeTipts() {
		int[] location = new int[2];
		freeGiftLy.getLocationOnScreen(location);
		View maskView = LayoutInflater.from(CxChatRoomActivity.this).inflate(R.layout.free_gift_tips, null);
		TextView tips_tv = (TextView) maskView.findViewById(R.id.tips_tv);
		tips_tv.setText("正在累积,请等待");
		PopupWindow popupWindow = new PopupWindow(maskView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		BitmapDrawable drawable = new BitmapDrawable(getResources(), (Bitmap)null);
		popupWindow.setBackgroundDrawable(drawable);
		popupWindow.showAtLocation(freeGiftLy, Gravity.NO_GRAVITY, location[0] - CommonUtil.dp2px(CxChatRoomActivity.this, 25),
				location[1] - CommonUtil.dp2px(CxChatRoomActivity.this, 42));
	}
	
	/**
	 * In portrait the width stays and height is 0.75 × width; 1080×1920 gives 1080×810. In
	 * landscape the height stays and width is 1.3 × height; 1920×1080 gives 1404×1080.
	 */
	private void resetVideoSize() {
		int h = getWindowManager().getDefaultDisplay().getHeight();
		int w = getWindowManager().getDefaultDisplay().getWidth();
		if (h > w) {
			h = (int) (w * 0.75);
		} else {
			w = (int) (h * 1.3);
		}
		ViewGroup.LayoutParams layoutParams = ijkView.getLayoutParams();
		layoutParams.width =w;
		layoutParams.height =h;
		ijkView.setLayoutParams(layoutParams);

	}
	
	/**
	 * The sender type is always "user"; the response is parsed as WealthVo by
	 * ChatRoomSendGiftHandler.
	 */
	final void sendGift(int programId,int userId, int toUserId,
			int goodsId,int goodsCount,String fromType) {
		ChatRoomHttpApi.sendGift(programId, userId, "user", toUserId, goodsId, goodsCount, fromType, new ChatRoomSendGiftHandler(this, WealthVo.class));
	}
	
	private void setLandscapeClickListener() {
		landscapeView.setOnClickListener(new ChatRoomLandscapeClickListener(this));
	}
	
	private void setupPresenters() {
		chatRoomPresenter = new ChatRoomPresenterImpl(this);
	}
	
	/**
	 * Keeps at most one banner layout in the holder, inflating it on first use and reusing it
	 * afterwards. setSelected(true) lets a marquee TextView scroll; a new click listener replaces
	 * the old one on each call.
	 */
	private void showBannerView(final ViewGroup holder, String nickname,
			String content) {
		LinearLayout layout = null;
		boolean isNew = false;
		if (holder.getChildCount() == 0) {
			layout = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.bottom_msg_layout, holder, false);
			isNew = true;
		} else {
			layout = (LinearLayout) holder.getChildAt(0);
		}
		TextView tvNickname = (TextView) layout
				.findViewById(R.id.bottom_msg_nickname);
		TextView tvContent = (TextView) layout
				.findViewById(R.id.bottom_msg_content);
		tvContent.setSelected(true);
		tvNickname.setText(nickname);
		tvContent.setText(content);
		if (isNew)
			holder.addView(layout);
		layout.setOnClickListener(new ChatRoomBannerClickListener(this, holder));
	}
	
	/**
	 * Same reuse as showBannerView, plus smiley spans in the content and a click target id. Any
	 * pending clear job is cancelled first, so the newest broadcast stays a full 10 s before
	 * ChatRoomBroadcastClearTask runs.
	 */
	private void showBroadCastView(final ViewGroup holder, String nickname,
			String content, final int targetId) {
		LinearLayout layout = null;
		boolean isNew = false;
		if (holder.getChildCount() == 0) {
			layout = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.bottom_msg_layout, holder, false);
			isNew = true;
		} else {
			layout = (LinearLayout) holder.getChildAt(0);
		}
		TextView tvNickname = (TextView) layout
				.findViewById(R.id.bottom_msg_nickname);
		TextView tvContent = (TextView) layout
				.findViewById(R.id.bottom_msg_content);
		tvContent.setSelected(true);
		tvNickname.setText(nickname);
		SmileyParser.init(getApplicationContext());
		tvContent.setText(SmileyParser.getInstance().addSmileySpans(content));
		if (isNew)
			holder.addView(layout);
		layout.setOnClickListener(new ChatRoomBroadcastClickListener(this, targetId));
		if (clearBroadcastJob != null)
			mainHandler.removeCallbacks(clearBroadcastJob);
		clearBroadcastJob = new ChatRoomBroadcastClearTask(this, holder);
		mainHandler.postDelayed(clearBroadcastJob, 10000);
	}
	
	/**
	 * In portrait a second call while shown returns early. In landscape the guard popup is skipped
	 * and only the title bar is shown, each time.
	 */
	final void showInfoPop() {
		if(!landscape){
			if (isPopShow){
				return;
			}
			
			if (guardPop != null)
				guardPop.showPop(guards);
		}
		chatTitleBar.setVisibility(View.VISIBLE);
		isPopShow = true;
	}

	private void stopupdateAudience() {
		handler.removeCallbacks(repeatTask);
	}
	
	/**
	 * Runs after rootLayout is content again. Emptying the landscape holder detaches the title bar
	 * before it is re-added at its place.
	 */
	private void topBarBack() {
		landscape_top_title.removeAllViews();
		rootLayout.addView(chatTitleBar, topBarIndex, topBarParams);
	}
	
	@Override
	public void backSmallScreen() {
		// Only requests the orientation; the view moves happen in onConfigurationChanged when the
		// new orientation arrives.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void chatToUser(String nickName, int userId) {
		final ChatToUser toUser = new ChatToUser(userId, nickName);
		// The target is added to the presenter's chat-to list and made current before the tab
		// switch. The switch is posted to handler, so it runs after the current event finishes.
		chatRoomPresenter.getChatToStatus().addChatToList(toUser);
		setChatToNickName(nickName);
		chatRoomPresenter.getChatToStatus().setToUser(toUser);

		// 切换到公聊
		handler.post(new ChatRoomToPubChatTask(this));

	}

	@Override
	public void clearBottomMsg() {
		 bottomMsgHolder.removeAllViews();
	}

	@Override
	public void closeKeyboard() {
		imm.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
	}

	@Override
	public void dissMissSelectToPop() {
		selectToPop.dismiss();
	}

	/**
	 * Places a 60 px star at a random spot fully inside starHolder. For example, a 600 px width
	 * gives a leftMargin of 0–539. The listener gets the view when star_ani ends.
	 */
	public void doRecStarGiftAni(StarGiftEvent event) {
		if(event != null){
			if(starHolder == null)
				return;
			final ImageView imageView = new ImageView(CxChatRoomActivity.this);
			imageView.setImageDrawable(event.getGiftIcon());
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					60, 60);

			Random random = new Random();

			layoutParams.leftMargin = random.nextInt(starHolderWidth - 60);
			layoutParams.topMargin = random.nextInt(starHolderHeight - 60);
			starHolder.addView(imageView, layoutParams);

			Log.d("star", "add star");
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.star_ani);
			imageView.startAnimation(animation);
			animation.setAnimationListener(new ChatRoomReceivedStarAnimListener(this, imageView));
		}
	}

	/**
	 * Flies one 100 px star from the free gift button to the burst start point used by
	 * doNoramlGiftAni, shifted by 50 for the larger icon. The button stays disabled until the
	 * listener handles the end.
	 */
	public void doSendStarGiftAni(StarGiftEvent event) {
		if(event != null){
			//发送星星
			
			freeGiftBtn.setEnabled(false);
			
			final ImageView view = new ImageView(CxChatRoomActivity.this);
			view.setImageDrawable(event.getGiftIcon());
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
			rootLayout.addView(view,params);
			Path path = new Path();
			// The start point centres the 100 px icon on the button. With the button at (900,
			// 1700) and 120×120 in size, the start is (910, 1690); the control point is 600 px
			// above the button's corner.
			path.moveTo(location[0] + freeGiftWidth/2 - 50, location[1] - (freeGiftHeight/2-50));
			path.quadTo(location[0], location[1] - 600, screenWidth /2 - 50, screenWidth * 3 / 8);
			final CustomPathAnimation animation = new CustomPathAnimation(path);
			// fillAfter keeps the star at the end point until ChatRoomSentStarAnimListener handles
			// it.
			animation.setFillAfter(true);
			animation.setDuration(1000);
			animation.setInterpolator(new AccelerateInterpolator());
			view.startAnimation(animation);
			animation.setAnimationListener(new ChatRoomSentStarAnimListener(this, view));
		}
		
	}

	@Override
	public void fullSreen() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	@Override
	public ChatInputView getChatInputView() {
		return chatInputView;
	}

	@Override
	public Activity getContext() {
		return this;
	}

	@Override
	public int getCurrentTabIndex() {
		return tabindicator.getCurrentTabIndex();
	}

	@Override
	public IChatRoomPresenter getPresenter() {
		return chatRoomPresenter;
	}

	@Override
	public PriChatView getPriChatView() {
		return priChatView;
	}

	@Override
	public void getPriMsg() {
		// Index 1 is the private tab; the dot appears only when a message arrives while another
		// tab is shown.
		if(tabindicator.getCurrentTabIndex() != 1){
			priDot.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public PubChatView getPubChatView() {
		return pubChatView;
	}

	@Override
	public void getPubMsg() {
		// Index 0 is the public tab.
		if(tabindicator.getCurrentTabIndex() != 0){
			pubDot.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void getUserCombineGift() {
		if (EnvironmentBridge.getUserInfoBridge().isLogin()) {
			ChatRoomHttpApi.getUserCombineGift(EnvironmentBridge
					.getUserInfoBridge().getUserId(),
					new ChatRoomCombineGiftHandler(this, CombineGiftInfo.class));
		}
	}

	@Override
	public void goneDummyView() {
		dummy_view.setVisibility(View.GONE);
	}

	/**
	 * Returns true only when a gift panel was removed; onBackPressed uses this to consume the key.
	 */
	@Override
	public boolean hideGiftView() {
		if (giftViewHolder != null && giftViewHolder.getChildCount() > 0) {
			giftViewHolder.removeAllViews();
			return true;
		}
		return false;
	}

	@Override
	public void hideTopRunway() {
		// Looked up by id on each call, so the runway is found wherever it is attached in the
		// current content. bottom_runway_holder is null until the first landscape turn.
		runway = findViewById(R.id.top_runway);
		runway.setVisibility(View.GONE);
		if(bottom_runway_holder != null){
			bottom_runway_holder.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean isInFullScreen() {
		// Read from the current configuration rather than the landscape flag.
		int orientation = getResources().getConfiguration().orientation;
		return orientation == Configuration.ORIENTATION_LANDSCAPE;
		
	}

	@Override
	public Handler mGetMainHandler() {
		return mainHandler;
	}

	@Override
	public void onBackPressed() {
		// Back closes one layer at a time: gift panel, then select-to popup, then emoji panel,
		// then info popup. Only when none is open does it leave the activity.
		if(!hideGiftView()){
			if (selectToPop.isShowing()) {
				selectToPop.dismiss();
			} else if (chatInputView.isEmoVisiable()) {
				chatInputView.goneEmo();
				chatInputView.setVisibility(View.GONE);
				goneDummyView();
			}else if(isPopShow){
				hideInfoPop();
			}else {
				super.onBackPressed();
			}
			
		}
	}
	
	/**
	 * Moves the same player view between layouts so playback continues. Landscape inflates a fresh
	 * layout each time. The portrait branch undoes a landscape turn, so it runs only after one.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);

	    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
	        // 横屏
	    	
	    	Log.i("test", "横屏了");
	    	landscape = true;
	    	// Each landscape turn inflates a new layout. The player is removed from video_holder
	    	// before it is added to the landscape holder, since a view can have only one parent.
	    	landscapeView = LayoutInflater.from(CxChatRoomActivity.this).inflate(R.layout.chatroom_landscape,null,false);
	    	landscape_video_holder = (FrameLayout) landscapeView.findViewById(R.id.landscape_video_holder);
	    	video_holder.removeView(ijkView);
	    	bottom_runway_holder = (FrameLayout)landscapeView.findViewById(R.id.bottom_runway_holder);
	    	landscape_video_holder.addView(ijkView);
    		landscape_top_title = (FrameLayout) landscapeView.findViewById(R.id.landscape_top_title);
	    	// Must come before changeRunWayLandscape and changeTopBarLandscape, so the runway
	    	// lookup in hideTopRunway searches the new content.
	    	setContentView(landscapeView);
	    	setLandscapeClickListener();
			resetVideoSize();
	    	changeRunWayLandscape();
			changeTopBarLandscape();
	    	changeToFullScreen();
	    }
	    // The landscape check keeps a portrait change that was not preceded by a landscape turn
	    // from touching the landscape holders, which would still be null.
	    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && landscape) {
	        // 竖屏
	    	Log.i("test", "竖屏了");
	    	landscape = false;
			// rootLayout is content again before the views return, so the id lookup in
			// hideTopRunway finds the runway.
			setContentView(rootLayout);
			landscape_video_holder.removeView(ijkView);
			video_holder.addView(ijkView);
			resetVideoSize();
			// back in the reverse order they left in, so each index is the one it had
			topBarBack();
			changeRunWayBack();
			changeToNoneFullScreen();
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The handler and the presenter exist before super.onCreate and before any view is set.
		mainHandler = new Handler();
		setupPresenters();
		
		
		super.onCreate(savedInstanceState);
		
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		setContentView(R.layout.activity_cx_chat_room);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		EventBus.getDefault().register(this);
		
		// Order matters: initViews fetches starHolder before initVideoView posts to it, and
		// initMidTab uses the inflater set above. initInputMenu sets freeGiftBtn before
		// initVideoView, and initSelectToView needs the presenter.
		initViews();
		initRootLayout();
		initMidTab();
		initInputMenu();
		initDummyView();
		initSelectToView();
		initVideoView();
		initRenQiView();
		initInfoPop();
		initChatTitleBar();
		initFreeGift();

		// Presenter setup runs only after every view field is assigned.
		chatRoomPresenter.setupVideo();
		
		chatRoomPresenter.setupConnection();
		
		chatRoomPresenter.chatRoomInit();

		EnvironmentBridge.getUserInfoBridge().addViewHistory(ChatRoomInfo.getProgramId());
		getUserCombineGift();
		updateAudience();
		getEnterUserInfo();
	}

	@Override
	protected void onDestroy() {
		// Teardown stops the presenter and audience polling first, then the progress arc, the
		// event subscription, the marquee and the pending broadcast clear job.
		chatRoomPresenter.onChatRoomDestroy();

		stopupdateAudience();
		
		if(circleProgress != null){
			circleProgress.stop();
		}
		
		EventBus.getDefault().unregister(this);
		
		top_marquee_view.unReg();
		
		if (clearBroadcastJob != null)
			mainHandler.removeCallbacks(clearBroadcastJob);
		
		super.onDestroy();
	}

	/**
	 * After login it refreshes gift and enter info, then posts ReOpenChatRoomEvent. This activity
	 * also receives that event and finishes itself.
	 */
	public void onEventMainThread(LoginCallBackEvent event) {
		if (event != null) {
			Log.d("=====chat room=====", "============loginsuccess======");
			getUserCombineGift();
			getEnterUserInfo();
			//重新进入直播间
			EventBus.getDefault().post(new ReOpenChatRoomEvent(ChatRoomInfo.getProgramId()));
		}
	}

	public void onEventMainThread(ReOpenChatRoomEvent event) {
		finish();
	}

	public void onEventMainThread(SelfKickedEvent event) {
		Toast.makeText(this, "您被踢出直播间", Toast.LENGTH_LONG).show();
		finish();
	}

	public void onEventMainThread(SendGiftEvent event) {
		if (event != null) {
			showGiftView(event.getUserId(), event.getNickName());
		}
	}

	/**
	 * Only one prize popup is kept: an open one is dismissed before a new one is built.
	 */
	public void onEventMainThread(ZhongjiangEvent event) {
		if (event != null) {
			ZhongJiangJson.ContextEntity entity = event.getContextEntity();
			if(getPrizePop != null && getPrizePop.isShowing()){
				getPrizePop.dismiss();
			}
			// in landscape the tabs are not on screen; the popup sits above the bottom runway holder
			getPrizePop = new GetPrizePop(this, findViewById(landscape ? R.id.bottom_runway_holder : R.id.tabindicator));
			getPrizePop.shouGetPop(entity);
		}
	}
	
	@Override
	public void popKeyboard() {
		imm.showSoftInput(chatInputView.getChatEdit(),
				InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * With BOTTOM gravity, y is the distance from the screen bottom, so the popup's bottom edge
	 * meets the top of the select-to view. A 1920 px screen with that view's top at 1700 gives y =
	 * 220.
	 */
	@Override
	public void popUpSelectTo() {
		int[] location = new int[2];
		chatInputView.getChat_select_to_view().getLocationOnScreen(location);
		int y = screenHeight - location[1];
		selectToPop.showAtLocation(rootLayout, Gravity.LEFT | Gravity.BOTTOM,
				location[0], y);
	}

	@Override
	public void privateChatToUser(String nickName, int userId) {
		final ChatToUser toUser = new ChatToUser(userId, nickName);
		chatRoomPresenter.getChatToStatus().addChatToList(toUser);
		setChatToNickName(nickName);
		chatRoomPresenter.getChatToStatus().setToUser(toUser);

		// 切换到私聊
		handler.post(new ChatRoomToPriChatTask(this));

	}

	@Override
	public void receiveNormalGiftEvent(NormalGiftEvent event) {
		// The event waits in the queue; if an animation is running, doChargeGiftAni returns and
		// the event stays queued.
		if (chargeGiftQueue != null && event != null) {

			chargeGiftQueue.offer(event);

			Log.e("", "receiveNormalGiftEvent");
		}
		doChargeGiftAni();
	}

	@Override
	public void receiveStarGiftEvent(StarGiftEvent event) {
		if (starGiftQueue != null && event != null) {

			Log.e("", "receiveStarGiftEvent");
			// Stars from others show at once or wait in starGiftQueue. The user's own star always
			// plays the send animation and is never queued.
			if(!event.isMyself()){
				if (starHolder.getChildCount() < MAX_STAR) {
					doRecStarGiftAni(event);
				} else {
					Log.d("star", "offer StarGiftEvent");
					starGiftQueue.offer(event);
				}
			}else{
				//发送星星成功
				doSendStarGiftAni(event);
			}
		}
	}

	@Override
	public void receiveTexturePackerEvent(TexturePackerEvent event) {
		if (chargeGiftQueue != null && event != null) {
			chargeGiftQueue.offer(event);
			Log.e("", "receiveTexturePackerEvent  " + event.toString());
		}
		doChargeGiftAni();
	}
	@Override
	public void setChatToNickName(String nickname) {
		chatInputView.getChat_to_nick_textview().setText(nickname);
	}

	@Override
	public void setRenQi(String num) {
		renqi_view.setRenqiText(num);
	}

	@Override
	public void setShowConnectingPic(boolean isShow) {
		if(isShow){
			connecting_pic.setVisibility(View.VISIBLE);
		}else {
			connecting_pic.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void setShowNoShowPic(boolean isShow) {
		if(isShow){
			noshow_pic.setVisibility(View.VISIBLE);
		}else {
			noshow_pic.setVisibility(View.GONE);
		}
	}

	@Override
	public void setToPriTab() {
		tabindicator.setCurrentTab(1);
	}

	@Override
	public void setToPubTab() {
		tabindicator.setCurrentTab(0);
	}

	@Override
	public void showBottomMsg(String nickName, String content) {
		showBannerView(bottomMsgHolder, nickName, content);
	}

	@Override
	public void showBroadcastMsg(String nickName, String content,int programId) {
		showBroadCastView(broadcast_holder, nickName, content, programId);
	}

	/**
	 * One GiftView is kept as the holder's only child. It is built from the current giftDetailVo
	 * on first use, and later calls only retarget it.
	 */
	@Override
	public void showGiftView(int targetId, String targetName) {

		boolean isNewView = false;

		if(giftViewHolder.getChildCount() == 0){
			giftView = new GiftView(CxChatRoomActivity.this, giftDetailVo);
			giftView.setTargetId(targetId);
			giftView.setTargetName(targetName);
			isNewView = true;
		}else {
			giftView = (GiftView) giftViewHolder.getChildAt(0);
			giftView.setTargetId(targetId);
			giftView.setTargetName(targetName);
		}
		
		if(isNewView)
			giftViewHolder.addView(giftView);
		
		giftView.setOnClickListener(new ChatRoomGiftPanelClickListener(this));
	}

	@Override
	public void showTopRunway() {
		// Looked up by id for the same reason as in hideTopRunway.
		runway = findViewById(R.id.top_runway);
		runway.setVisibility(View.VISIBLE);
		if(bottom_runway_holder != null){
			bottom_runway_holder.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showWarning(String warnings) {
		Toast.makeText(this, warnings, Toast.LENGTH_LONG).show();
	}

	@Override
	public void startPlayVideo(List<String> streamUrls) {
		// Only the first stream URL is used; an empty list leaves the player unchanged.
		if (streamUrls.size() > 0) {
			String url = streamUrls.get(0);
			ijkView.setVideoPath(url);
		}
	}

	@Override
	public void stopVideo() {
		ijkView.stopPlayback();
	}

	@Override
	public void updateAudience() {
		// Runs the poll task once on the calling thread; onDestroy cancels any later posts of it.
		repeatTask.run();
	}

	@Override
	public void updateChatToList() {
		initSelectToView();
	}

	public void updateOnlineNum() {
		// Requests the first page of the audience list at 50 entries per page for the current
		// program.
		ChatRoomHttpApi.getAudienceList(ChatRoomInfo.getProgramId(), 1, 50, new ChatRoomAudienceListHandler(this, AudienceInfo.class));
	}
}
