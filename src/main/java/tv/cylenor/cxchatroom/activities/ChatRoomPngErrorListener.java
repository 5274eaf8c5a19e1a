package tv.cylenor.cxchatroom.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class ChatRoomPngErrorListener implements Response.ErrorListener {
	final CxChatRoomActivity activity;

	ChatRoomPngErrorListener(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	/**
	 * Logged, and the plist flag is cleared so that it cannot pair with the next gift's png. This
	 * gift never plays.
	 */
	public void onErrorResponse(VolleyError error) {
		activity.plistComplete = false;
		VolleyLog.d("volley gift %s", (new StringBuilder()).append("Error: ")
				.append(error.getMessage()).toString());
	}
}
