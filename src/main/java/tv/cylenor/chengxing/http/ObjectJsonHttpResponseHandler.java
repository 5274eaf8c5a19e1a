/*
 * Parses a JSON response in which the code decides the outcome and the data object is converted
 * into the class given to the constructor. The result is reported through onLogicSuccess,
 * onLogicFail or the four-argument onFailure. Parsing happens on a new thread unless synchronous
 * mode is on, and each callback from the parser is posted with postRunnable. The 204 path and the
 * null-text failure path call back directly on the current thread.
 */
package tv.cylenor.chengxing.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

@SuppressWarnings({ "rawtypes" })
public abstract class ObjectJsonHttpResponseHandler<JSON_TYPE> extends
		TextHttpResponseHandler {
	private static final String LOG_TAG = "ObjectJsonHttpResponseHandler";
	// Target type for the data object, set once in the constructor from a raw Class, so nothing
	// here checks that it matches JSON_TYPE.
	Class<JSON_TYPE> clazz;

	public abstract void onFailure(int statusCode, Header[] headers,
			Throwable throwable, String responseText);

	@Override
	public void onFailure(final int statusCode, final Header[] headers,
			final String responseText, final Throwable throwable) {
		if (responseText != null) {
			Runnable parser = new Runnable() {
				public void run() {
					try {
						postRunnable(new Runnable() {
							public void run() {
								onFailure(statusCode, headers, throwable,
										responseText);
							}
						});
					} catch (Throwable t) {
						Log.d(LOG_TAG, "parseResponse thrown an problem", t);
						
						// Posting failed, report the failure once more
						postRunnable(new Runnable() {
							public void run() {
								onFailure(statusCode, headers, throwable,
										responseText);
							}
						});
					}
				}
			};
			if (!getUseSynchronousMode()) {
				(new Thread(parser)).start();
				return;
			} else {
				// In synchronous mode everything should be run on one thread
				parser.run();
				return;
			}
		} else {
			onFailure(statusCode, headers, throwable, null);
			return;
		}
	}

	public abstract void onLogicFail(int status, String code,
			String responseText, String message);

	public abstract void onLogicSuccess(String responseText, JSON_TYPE value);

	public ObjectJsonHttpResponseHandler(Class clazz) {
		this.clazz = clazz;
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers,
			final String responseText) {
		if (statusCode != HttpStatus.SC_NO_CONTENT) {
			Runnable parser = new Runnable() {
				@SuppressWarnings("unchecked")
				public void run() {
					try {
						final DataJsonResult result = JSON.parseObject(responseText,
								DataJsonResult.class);
						// Only the exact string "200" counts as success; any other code, such as
						// "500", goes to onLogicFail with the parsed status and message.
						if (result.getCode().equals("200")) {
							// The data is turned back into text and parsed again into clazz; a
							// data value that is null or not a JSONObject throws here and is
							// reported as onFailure with -1.
							final Object value = JSON.parseObject(
									((JSONObject) result.getData()).toString(),
									clazz);
							postRunnable(new Runnable() {
								public void run() {
									// The cast is unchecked, so a clazz that differs from
									// JSON_TYPE only fails where the subclass uses the value.
									onLogicSuccess(responseText,
											(JSON_TYPE) value);
								}

							});
						} else {
							postRunnable(new Runnable() {

								public void run() {
									onLogicFail(result.getStatus(),
											result.getCode(), responseText,
											result.getMsg());

								}

							});
						}
					} catch (final Throwable t) {
						Log.d(LOG_TAG, "parseResponse thrown an problem", t);
						// Since parsing failed, call onFailure
						postRunnable(new Runnable() {
							public void run() {
								onFailure(-1, headers, t,
										responseText);
							}
						});
					}
				}
			};
			if (!getUseSynchronousMode())
				(new Thread(parser)).start();
			else
				parser.run();
		} else {
			onLogicSuccess(null, null);
		}
	}
}
