/*
 * Fetches the current user's accumulated time from the server. When the JSON reply has code 200,
 * it stores data.time both in preferences and in the chat-room bridge field, so either module can
 * read it.
 */
package tv.cylenor.chengxing.manager;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.utils.sp.SettingUtil;
import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;

public class AccumulateTimeManager {
	 /**
	  * 获取用户累计时长
	  */
	public static void fetchAccumulateTime() {
		HttpApi.getAccumulateTime(UserInfoManager.getUserId(), new TextHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				try {
					JSONObject json = new JSONObject(response);
					// A different code, a missing data.time field or unparsable text is dropped
					// silently, and the stored value keeps its previous content.
					if (json.optInt("code") == 200) {
						// 用户累计时长
						final int accumulateTime = json.getJSONObject("data").getInt("time");
						SettingUtil.setAccumulateTime(accumulateTime);
						EnvironmentBridge.accumulateTime = accumulateTime;
					}
				} catch (Exception e) {
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				
			}
		});
	}
}
