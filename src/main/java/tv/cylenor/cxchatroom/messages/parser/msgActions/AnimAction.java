/*
 * Turns an animation message into a UI event. It parses AnimJson, downloads the gift's JPG picture
 * through the shared Volley queue and, once the bitmap arrives, posts an EventBus event chosen by
 * the animation type. PARABOLA gives a StarGiftEvent, PNG gives a TexturePackerEvent built from
 * the resource list, and DIFFUS gives a NormalGiftEvent with the count.
 */
package tv.cylenor.cxchatroom.messages.parser.msgActions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import de.greenrobot.event.EventBus;

import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;
import tv.cylenor.cxchatroom.messages.events.NormalGiftEvent;
import tv.cylenor.cxchatroom.messages.events.StarGiftEvent;
import tv.cylenor.cxchatroom.messages.events.TexturePackerEvent;
import tv.cylenor.cxchatroom.messages.parser.ICxJsonParse;
import tv.cylenor.cxchatroom.messages.parser.messageJson.AnimJson;
import tv.cylenor.cxchatroom.messages.parser.messageJson.AnimJson.ResourcesEntity;
import tv.cylenor.cxchatroom.utils.GiftPicUrlUtil;
import tv.cylenor.cxchatroom.utils.httpapi.VolleySingleton;

public class AnimAction implements Actions {

	@Override
	public void performAction(String jsonContext, ICxJsonParse cxJsonParse,
			final Context context) {
		final AnimJson animJson = cxJsonParse.fromJson(jsonContext,
				AnimJson.class);
		// A null parse result ends the method here; past this point getContext must be non-null.
		if (animJson == null) {
			return;
		}
		String picUrl = GiftPicUrlUtil.getJpgUrl(animJson.getContext()
				.getGoodsPicId());
		final int animationCount = animJson.getContext().getCount();
		ImageRequest request;
		request = new ImageRequest(picUrl, new Response.Listener() {
			@Override
			public void onResponse(Object response) {
				Bitmap bit = (Bitmap) response;
				BitmapDrawable d = new BitmapDrawable(bit);
				// The three checks are independent ifs; getAnimType must be non-null, and an
				// unmatched type posts nothing.
				if (animJson.getAnimType().equals("PARABOLA")) {
					boolean mine=false;
					// mine is true when the sender's userId equals the logged-in user's id from
					// EnvironmentBridge.
					if(animJson.getContext().getUserId()==EnvironmentBridge.getUserInfoBridge().getUserId()){
						mine=true;
					}
					EventBus.getDefault().post(new StarGiftEvent(mine, d));
				}
				if (animJson.getAnimType().equals("PNG")) {
					int textureAnimId = -1;
					String plistUrl = null;
					String pngUrl = null;
					int pngAnimId = -1;
					// If several PLIST or PNG resources appear, the last one wins; a missing kind
					// leaves its URL null and its id -1, and resValue must parse as an integer or
					// Integer.valueOf throws.
					for (ResourcesEntity resource : animJson.getResources()) {
						if (resource.getResType().equals("PLIST")) {
							plistUrl = GiftPicUrlUtil.getPlistUrl(Integer.valueOf(resource
									.getResValue()));
							textureAnimId = resource.getAnimationResId();
						} else if (resource.getResType().equals("PNG")) {
							pngUrl = GiftPicUrlUtil.getPngUrl(Integer.valueOf(resource
									.getResValue()));
							pngAnimId = resource.getAnimationResId();
						}
					}
					TexturePackerEvent event = new TexturePackerEvent(plistUrl,
							pngUrl, textureAnimId, pngAnimId);
					EventBus.getDefault().post(event);
				}
				if (animJson.getAnimType().equals("DIFFUS")) {
					NormalGiftEvent normalGiftEvent = new NormalGiftEvent(
							animationCount, d);
					EventBus.getDefault().post(normalGiftEvent);
				}

			}
		}, 0, 0, null, null);
		// Nothing is posted until this request completes, and with a null error listener a failed
		// download posts no event.
		VolleySingleton.getInstance(context).request(request);
	}
}
