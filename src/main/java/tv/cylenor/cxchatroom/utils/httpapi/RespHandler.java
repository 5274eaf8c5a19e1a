package tv.cylenor.cxchatroom.utils.httpapi;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;

/**
 * Parses the whole reply into T (on the main thread, where Volley delivers): code "200" goes to
 * onSuccess, any other code to onLogicFailed(code, msg), a network or parse error to onFailed.
 */
public abstract class RespHandler<T extends BaseResponse> implements Response.Listener<String>,
		Response.ErrorListener {
	private final Class<T> clazz;

	public RespHandler(Class<T> clazz) {
		this.clazz = clazz;
	}

	public abstract void onSuccess(T response);

	public abstract void onFailed();

	public abstract void onLogicFailed(String code, String msg);

	@Override
	public void onResponse(String body) {
		T response;
		try {
			response = new Gson().fromJson(body, clazz);
		} catch (RuntimeException e) {
			onFailed();
			return;
		}
		if (response == null || response.getCode() == null) {
			onFailed();
		} else if ("200".equals(response.getCode())) {
			onSuccess(response);
		} else {
			onLogicFailed(response.getCode(), response.getMsg());
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		onFailed();
	}
}
