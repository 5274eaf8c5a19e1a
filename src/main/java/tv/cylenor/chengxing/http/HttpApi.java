/*
 * Wraps each server call as a static method: params builds the request parameters with the session
 * id first, get or post prefixes the path with the server URL, and the caller's handler receives
 * the reply asynchronously. All calls share one AsyncHttpClient, so its timeout is shared state:
 * modifyAvatar raises it for the upload, and it stays raised until resetTimeOut sets another
 * value. Through the overridden newAsyncHttpRequest, each request also gets its own HTTP context
 * layered over the client's.
 */
package tv.cylenor.chengxing.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import java.io.InputStream;

import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;

/**
 * The app's server API. Every request goes through one shared client to the address from
 * ChatRoomHttpApi.getServerUrl(), with the stored session id as the parameter sessionId.
 */
public class HttpApi {
	/**
	 * Ten seconds, the timeout every request starts with; it is set once when the class loads.
	 */
	private static final int TIMEOUT = 10000;
	/**
	 * One minute, set by modifyAvatar so a slow image upload is not cut off at the ten-second
	 * default.
	 */
	private static final int UPLOAD_TIMEOUT = 60000;
	private static final AsyncHttpClient client = new AsyncHttpClient() {
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
				HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
			// Wrapping the shared context in a new BasicHttpContext gives each request its own
			// attribute layer. Reads fall through to the shared context, while attributes a
			// request sets stay in its wrapper and do not carry over to the next request.
			return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
					responseHandler, context);
		}
	};

	static {
		client.setTimeout(TIMEOUT);
	}

	/**
	 * Builds parameters from alternating key and value arguments, so their count must be even:
	 * params("page", 2) yields sessionId plus page="2". Values go through String.valueOf, so
	 * numbers are sent as decimal text.
	 */
	private static RequestParams params(Object... keyValues) {
		RequestParams params = new RequestParams();
		// Added to every request, including the login and visitor calls, and read from
		// UserInfoManager at the moment the call is made.
		params.put("sessionId", UserInfoManager.getSessionId());
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put((String) keyValues[i], String.valueOf(keyValues[i + 1]));
		}
		return params;
	}

	/**
	 * The path is appended to the server URL as is, with no separator added. The URL is read on
	 * every call, so a change to it applies to the next request.
	 */
	private static void get(String path, RequestParams params, ResponseHandlerInterface handler) {
		client.get(ChatRoomHttpApi.getServerUrl() + path, params, handler);
	}

	private static void post(String path, RequestParams params, ResponseHandlerInterface handler) {
		client.post(ChatRoomHttpApi.getServerUrl() + path, params, handler);
	}

	/**
	 * expiresAt is a long and is sent as its decimal digits.
	 */
	public static void socialLogin(String provider, String openId, String accessToken, long expiresAt,
			ResponseHandlerInterface handler) {
		post("user/socialLogin", params("provider", provider, "openId", openId, "accessToken", accessToken,
				"expiresAt", expiresAt), handler);
	}

	public static void loginVisitor(Context context, String deviceId, ResponseHandlerInterface handler) {
		post("user/visitor", params("deviceId", deviceId), handler);
	}

	public static void checkLogin(ResponseHandlerInterface handler) {
		get("user/checkLogin", params(), handler);
	}

	/**
	 * The password goes out exactly as the caller passes it; nothing here hashes it.
	 */
	public static void login(String account, String md5Password, ResponseHandlerInterface handler) {
		post("user/login", params("account", account, "password", md5Password), handler);
	}

	public static void regist(String account, String md5Password, ResponseHandlerInterface handler) {
		post("user/regist", params("account", account, "password", md5Password), handler);
	}

	public static void logout(ResponseHandlerInterface handler) {
		post("user/logout", params(), handler);
	}

	public static void getUserInfo(int userId, ResponseHandlerInterface handler) {
		get("user/info", params("userId", userId), handler);
	}

	/** Uploads the JPEG as the multipart file "avatar"; the client keeps the longer timeout until resetTimeOut. */
	public static void modifyAvatar(InputStream jpeg, ResponseHandlerInterface handler) {
		RequestParams params = params();
		params.put("avatar", jpeg, "avatar.jpg", "image/jpeg");
		// Raised on the shared client before posting, so the upload and every request sent after
		// it use the one-minute timeout.
		client.setTimeout(UPLOAD_TIMEOUT);
		post("user/avatar", params, handler);
	}

	/**
	 * Sets the shared client's timeout to whatever value is given; this is the only way back from
	 * the upload timeout.
	 */
	public static void resetTimeOut(int millis) {
		client.setTimeout(millis);
	}

	public static void modifyUserInfo(int gender, String province, String city, String introduce,
			ResponseHandlerInterface handler) {
		post("user/modify", params("gender", gender, "province", province, "city", city, "introduce", introduce),
				handler);
	}

	public static void modifyNickname(String nickname, ResponseHandlerInterface handler) {
		post("user/nickname", params("nickname", nickname), handler);
	}

	public static void setSubscribe(int status, ResponseHandlerInterface handler) {
		post("user/subscribe", params("status", status), handler);
	}

	public static void getAccumulateTime(int userId, ResponseHandlerInterface handler) {
		get("user/accumulateTime", params("userId", userId), handler);
	}

	public static void getKefu(ResponseHandlerInterface handler) {
		get("kefu/list", params(), handler);
	}

	public static void getPayChannel(Context context, ResponseHandlerInterface handler) {
		get("pay/channels", params(), handler);
	}

	public static void getRuleList(Context context, int channelId, ResponseHandlerInterface handler) {
		get("pay/rules", params("channelId", channelId), handler);
	}

	public static void getRechargeOrder(Context context, int channelId, int ruleId, ResponseHandlerInterface handler) {
		post("pay/order", params("channelId", channelId, "ruleId", ruleId), handler);
	}

	public static void getProgramsByIds(Context context, String ids, ResponseHandlerInterface handler) {
		get("program/byIds", params("ids", ids), handler);
	}

	public static void searchAnchor(Context context, String keyword, ResponseHandlerInterface handler) {
		get("program/search", params("keyword", keyword), handler);
	}

	public static void getTopList(String rankIds, int lastPeriod, int limit, ResponseHandlerInterface handler) {
		get("rank/top", params("rankIds", rankIds, "lastPeriod", lastPeriod, "limit", limit), handler);
	}

	public static void getMyFollowAnchors(Context context, int page, ResponseHandlerInterface handler) {
		get("program/follows", params("page", page), handler);
	}

	public static void getRandomLiveProgram(Context context, int count, ResponseHandlerInterface handler) {
		get("program/randomLive", params("count", count), handler);
	}

	public static void getHotLiveList(int page, ResponseHandlerInterface handler) {
		get("program/hot", params("page", page), handler);
	}

	public static void getRecommendList(int count, ResponseHandlerInterface handler) {
		get("program/recommend", params("count", count), handler);
	}

	public static void getLiveList(int count, ResponseHandlerInterface handler) {
		get("program/live", params("count", count), handler);
	}

	public static void getAdvertList(ResponseHandlerInterface handler) {
		get("advert/list", params(), handler);
	}

	/** data = {versionCode, versionName, url, description} of the current app version. */
	public static void checkVersion(ResponseHandlerInterface handler) {
		get("app/version", params(), handler);
	}
}
