/*
 * Turns a JSON response whose only needed field is its code into one of three callbacks.
 * onLogicSuccess is called when the parsed code is "200" or the status is 204. onLogicFail gets
 * the parsed status, code and message for any other code. The four-argument onFailure is called
 * when the request fails or parsing throws. Parsing runs on a new thread unless synchronous mode
 * is set, and each callback reached from inside a parser goes through postRunnable.
 */
package tv.cylenor.chengxing.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public abstract class NodataJsonHttpResponseHandler extends
		TextHttpResponseHandler {
	private static final String LOG_TAG = "NodataJsonHttpResponseHandler";

	public abstract void onFailure(int statusCode, Header[] headers,
			Throwable throwable, String responseText);

	@Override
	public void onFailure(final int statusCode, final Header[] headers,
			final String responseText, final Throwable throwable) {
		// With no text, the abstract onFailure is called at once on the current thread, and no
		// parser thread is started.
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
			} else {
				// In synchronous mode everything should be run on one thread
				parser.run();
			}
		} else {
			onFailure(statusCode, headers, throwable, null);
		}
	}

	public abstract void onLogicFail(int status, String code,
			String responseText, String message);

	public abstract void onLogicSuccess(String responseText);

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
		// A 204 reply has no body to parse, so success is reported straight away with a null text
		// on the current thread.
		if (statusCode != HttpStatus.SC_NO_CONTENT) {
			Runnable parser = new Runnable() {
				public void run() {
					try {
						final DataJsonResult result = JSON
								.parseObject(responseText, DataJsonResult.class);
						// The code is compared as a string, so a null code or a null parse result
						// throws here and ends in onFailure with -1.
						if (result.getCode().equals("200"))
							postRunnable(new Runnable() {
								public void run() {
									onLogicSuccess(responseText);
								}
							});
						else
							postRunnable(new Runnable() {
								public void run() {
									onLogicFail(result.getStatus(),
											result.getCode(), responseText,
											result.getMsg());

								}
							});
					} catch (final Throwable t) {
						Log.d(LOG_TAG, "parseResponse thrown an problem", t);
						// Status -1 marks a parse failure; the caught throwable and the raw text
						// are passed on with the original headers.
						postRunnable(new Runnable() {
							public void run() {
								onFailure(-1, headers, t, responseText);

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
			onLogicSuccess(null);
		}
	}

}
