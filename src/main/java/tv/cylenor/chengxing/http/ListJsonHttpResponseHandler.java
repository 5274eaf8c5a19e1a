package tv.cylenor.chengxing.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

/**
 * 返回列表类型JSON返回JavaBean的转换器.
 * 
 * @param <JSON_TYPE>
 *            列表元素的类型
 */
@SuppressWarnings("rawtypes")
public abstract class ListJsonHttpResponseHandler<JSON_TYPE> extends
		TextHttpResponseHandler {
	/**
	 * The tag for the log messages of the class.
	 */
	private static final String LOG_TAG = "BaseJsonHttpResponseHandler";

	/**
	 * The target class for the items of the parsed "list" array.
	 */
	Class<JSON_TYPE> clazz;

	/**
	 * The request failed or the response could not be parsed.
	 * 
	 * @param statusCode
	 *            The returned status code, or -1 if parsing failed.
	 * @param headers
	 *            The returned headers.
	 * @param throwable
	 *            The thrown exception causing this callback to be invoked.
	 * @param responseBody
	 *            The returned text translated into a String object.
	 */
	public abstract void onFailure(int statusCode, Header[] headers,
			Throwable throwable, String responseBody);

	/**
	 * The response was parsed but its code is not "200".
	 * 
	 * @param status
	 *            The status of the parsed result.
	 * @param code
	 *            The code of the parsed result.
	 * @param responseBody
	 *            The returned text.
	 * @param message
	 *            The message of the parsed result.
	 */
	public abstract void onLogicFail(int status, String code,
			String responseBody,String message);

	/**
	 * The response code is "200" and the "list" array of the data was
	 * successfully parsed.
	 * 
	 * @param responseBody
	 *            The returned text.
	 * @param list
	 *            The parsed items.
	 */
	public abstract void onLogicSuccess(String responseBody,
			List<JSON_TYPE> list);

	/**
	 * Creates a handler which parses the list items into the given class.
	 * 
	 * @param clazz
	 *            The class for the JSON parameter.
	 */
	public ListJsonHttpResponseHandler(Class clazz) {
		// The raw Class is stored unchecked, so the items given to onLogicSuccess are instances of
		// whatever class is passed here, whatever JSON_TYPE says.
		this.clazz = clazz;
	}

	/**
	 * The library overload takes the text before the throwable. It forwards to the abstract
	 * overload with the two swapped, so argument order decides which one runs.
	 */
	@Override
	public void onFailure(final int statusCode, final Header[] headers,
			final String response, final Throwable throwable) {
		// A null body skips the thread and postRunnable and reports the failure directly on the
		// calling thread.
		if (response != null) {
			Runnable parser = new Runnable() {
				@Override
				public void run() {
					try {
						postRunnable(new Runnable() {
							@Override
							public void run() {
								onFailure(statusCode, headers, throwable,
										response);
							}
						});
					} catch (Throwable t) {
						Log.d(LOG_TAG, "parseResponse thrown an problem", t);

						// Posting failed, report the failure once more
						postRunnable(new Runnable() {
							@Override
							public void run() {
								onFailure(statusCode, headers, throwable,
										response);
							}
						});
					}
				}
			};
			if (!getUseSynchronousMode()) {
				new Thread(parser).start();
			} else {
				// In synchronous mode everything should be run on one thread
				parser.run();
			}
		} else {
			onFailure(statusCode, headers, throwable, null);
		}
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
			final String response) {
		// A 204 response has no body to parse. onLogicSuccess gets null text and a null list,
		// called directly rather than posted.
		if (statusCode != HttpStatus.SC_NO_CONTENT) {
			Runnable parser = new Runnable() {
				@SuppressWarnings({ "unchecked", "unused" })
				@Override
				public void run() {
					try {
						// Any exception below ends in onFailure with status -1. That includes a
						// missing code, a data field that is not an object, or data without a
						// "list" array.
						final DataJsonResult result = JSON.parseObject(response,
								DataJsonResult.class);
						// Only the exact code "200" counts as success. Any other code goes to
						// onLogicFail with the parsed status and message.
						if(result.getCode().equals("200")){
							JSONObject data = (JSONObject)result.getData();
							JSONArray listArray = data.getJSONArray("list");
							// The array is written back to text and parsed again so each element
							// becomes an instance of clazz.
							final List<JSON_TYPE> list = JSON.parseArray(listArray.toJSONString(), clazz);
							postRunnable(new Runnable() {
								@Override
								public void run() {
									onLogicSuccess(response, list);
								}
							});
						}else{
							postRunnable(new Runnable() {
								@Override
								public void run() {
									onLogicFail(result.getStatus(), result.getCode(), response,result.getMsg());
								}
							});
						}
					} catch (final Throwable t) {
						Log.d(LOG_TAG, "parseResponse thrown an problem", t);

						// Since parsing failed, call onFailure
						postRunnable(new Runnable() {
							@Override
							public void run() {
								onFailure(-1, headers, t, response);
							}
						});
					}
				}
			};
			// Outside synchronous mode, parsing runs on a new thread and the callbacks are posted
			// back through postRunnable.
			if (!getUseSynchronousMode()) {
				new Thread(parser).start();
			} else {
				// In synchronous mode everything should be run on one thread
				parser.run();
			}
		} else {
			onLogicSuccess(null, null);
		}
	}
}
