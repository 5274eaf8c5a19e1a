/*
 * Contract for handlers that parse one JSON message with the given ICxJsonParse and act on it.
 */
package tv.cylenor.cxchatroom.messages.parser.msgActions;

import android.content.Context;

import tv.cylenor.cxchatroom.messages.parser.ICxJsonParse;

public interface Actions {
	void performAction(String jsonContext, ICxJsonParse cxJsonParse, Context context);
}
