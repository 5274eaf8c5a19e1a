package tv.cylenor.cxchatroom.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class ChatRoomPlistErrorListener implements Response.ErrorListener {
	final CxChatRoomActivity activity;

	ChatRoomPlistErrorListener(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	/**
	 * Logged, and the png flag is cleared so that it cannot pair with the next gift's plist. This
	 * gift never plays.
	 */
	public void onErrorResponse(VolleyError error) {
		activity.pngComplete = false;
		VolleyLog.d("volley gift %s", (new StringBuilder()).append("Error: ")
				.append(error.getMessage()).toString());
	}
}
