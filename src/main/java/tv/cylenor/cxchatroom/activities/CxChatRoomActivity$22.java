package tv.cylenor.cxchatroom.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class CxChatRoomActivity$22 implements Response.ErrorListener {
	final CxChatRoomActivity activity;

	CxChatRoomActivity$22(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only logged. The completion flags stay as they are, and this gift never plays.
	 */
	public void onErrorResponse(VolleyError error) {
		VolleyLog.d("volley gift %s", (new StringBuilder()).append("Error: ")
				.append(error.getMessage()).toString());
	}
}
