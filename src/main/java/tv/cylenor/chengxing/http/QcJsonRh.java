/*
 * Forwards each successfully parsed JSON object response to the subclass's onResponse and then
 * logs it, while failures that arrive with a text body are only logged here.
 */
package tv.cylenor.chengxing.http;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 定义 返回的数据 格式
 */

public abstract class QcJsonRh extends JsonHttpResponseHandler {

	/**
	 * 定义响应处理
	 * @param response 响应的JSON数据
	 */
	public abstract void onResponse(JSONObject response);

	/**
	 * 实现 onSuccess
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		onResponse(response);
		Log.i("http", "数据响应 " + response);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
		Log.e("HttpClient" , "失败 " + throwable.toString());
	}

}
