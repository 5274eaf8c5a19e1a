/*
 * Turns a gift message into a public chat line. It parses GiftJson, downloads the gift's JPG
 * picture through the shared Volley queue, wraps the bitmap in an ImageSpan and posts a GiftMsg
 * inside an UpdatePubChatEvent. The sender, receiver, count, gift name and picture URL are copied
 * into final variables before the request so the callback can use them.
 */
package tv.cylenor.cxchatroom.messages.parser.msgActions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.TypedValue;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import de.greenrobot.event.EventBus;

import tv.cylenor.cxchatroom.messages.events.UpdatePubChatEvent;
import tv.cylenor.cxchatroom.messages.messages.GiftMsg;
import tv.cylenor.cxchatroom.messages.parser.ICxJsonParse;
import tv.cylenor.cxchatroom.messages.parser.messageJson.GiftJson;
import tv.cylenor.cxchatroom.utils.GiftPicUrlUtil;
import tv.cylenor.cxchatroom.utils.httpapi.VolleySingleton;

public class GiftAction implements Actions {

	@Override
	public void performAction(String jsonContext, ICxJsonParse cxJsonParse,
			final Context context) {
		GiftJson giftJson = cxJsonParse.fromJson(jsonContext,
				GiftJson.class);
		if (giftJson != null) {
			final String nickname = giftJson.getContext().getNickname();
			final String toNickname = giftJson.getContext().getToNickname();
			final int count = giftJson.getContext().getCount();
			final String goodsName = giftJson.getContext().getGoodsName();
			final int userId = giftJson.getContext().getUserId();
			final int toUserId = giftJson.getContext().getToUserId();
			int goodsPicId = giftJson.getContext().getGoodsPicId();
			giftJson.getContext().getGoodsId();
			giftJson.getContext().getDonghua();
			String picUrl = GiftPicUrlUtil.getJpgUrl(goodsPicId);
			// Placeholder text that the ImageSpan covers completely, so the picture shows in place
			// of these three characters.
			final String content = "pic";
			ImageRequest request;
			final String url = picUrl;
			request = new ImageRequest(picUrl,
			new Response.Listener() {
				@Override
				public void onResponse(Object response) {
					Bitmap bit = (Bitmap) response;
					Drawable d = new BitmapDrawable(bit);
					// Converts 25 dp to pixels for this display; at density 2.0 that is 50, giving
					// a 50 by 50 picture.
					int textSize = (int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 25.0F,
							context.getResources().getDisplayMetrics());

					d.setBounds(0, 0, textSize, textSize);
					SpannableString span;
					span = new SpannableString(content);

					ImageSpan image = new ImageSpan(d);
					span.setSpan(image, 0, span.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					GiftMsg giftMessage;
					giftMessage = new GiftMsg(userId, nickname, toUserId,
							toNickname, 0, 0, goodsName, url, count, context,
							span);
					EventBus.getDefault().post(
							new UpdatePubChatEvent(giftMessage));
				}
			}, 0, 0, null,null);
			// The error listener is null, so a failed download posts no chat line for that gift.
			VolleySingleton.getInstance(context).request(request);

		}

	}
}
