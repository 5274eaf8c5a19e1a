/*
 * Clickable span that draws nicknames in the chat nickname color without an underline; subclasses
 * supply the click behaviour.
 */
package tv.cylenor.cxchatroom.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import tv.cylenor.cxchatroom.R;

public abstract class NickNameSpan extends ClickableSpan {

    private Context context;

    public NickNameSpan(Context context) {
	    this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
	    ds.setColor(this.context.getResources().getColor(R.color.chat_nick_font_color));
	    ds.setUnderlineText(false);
   }
}
