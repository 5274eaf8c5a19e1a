/*
 * Hands the raw text of a successful response to the subclass's onResponse and then logs it;
 * failures are only logged, with no callback to the subclass.
 */
package tv.cylenor.chengxing.http;

import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public abstract class QcStringRh extends TextHttpResponseHandler {

	public abstract void onResponse(String res);

	@Override
	public void onSuccess(int statusCode, Header[] headers, String res) {
		onResponse(res);
		Log.i("http", "数据响应 " + res);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
		Log.e("HttpClient" , "失败 " + throwable.toString());
	}
}
