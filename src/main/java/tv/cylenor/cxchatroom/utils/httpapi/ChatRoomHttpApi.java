/*
 * Sends chat-room calls to the server through the shared Volley queue. Each public method names a
 * path and its parameter pairs and hands them to request, which adds the session id, puts the
 * parameters in the query for GET or in the form body for POST, and queues a StringRequest whose
 * success and error both go to the given RespHandler. setmContext must run first, because the
 * server address and the queue both come from the stored context.
 */
package tv.cylenor.cxchatroom.utils.httpapi;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import tv.cylenor.cxchatroom.R;
import tv.cylenor.cxchatroom.bridge.EnvironmentBridge;

/**
 * The chat room's server API, over Volley. It also holds the one reader of the server address:
 * the system property cx.server_url, else the string resource server_url.
 */
public class ChatRoomHttpApi {
	private static Context mContext;

	public static void setmContext(Context context) {
		mContext = context;
	}

	public static String getServerUrl() {
		String url = System.getProperty("cx.server_url");
		if (url == null) {
			url = mContext.getString(R.string.server_url);
		}
		// Paths below carry no leading slash, so the base must end in one: a base ending in 'api'
		// becomes 'api/' and 'room/detail' then joins as 'api/room/detail'.
		return url.endsWith("/") ? url : url + "/";
	}

	/** GET sends the parameters in the query, POST as a form; the session id goes with each. */
	private static void request(int method, String path, RespHandler<?> handler, Object... keyValues) {
		final Map<String, String> params = new HashMap<String, String>();
		// Put first, so a caller pair named sessionId would replace it.
		params.put("sessionId", String.valueOf(EnvironmentBridge.getUserInfoBridge().getSessionId()));
		// keyValues alternates key and value: keys must be Strings, an odd count runs past the
		// array, and values pass through String.valueOf, so a null value is sent as the text
		// 'null'.
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put((String) keyValues[i], String.valueOf(keyValues[i + 1]));
		}
		Uri.Builder url = Uri.parse(getServerUrl() + path).buildUpon();
		if (method == Method.GET) {
			// HashMap order is unspecified, so the query parameters may appear in any order.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				url.appendQueryParameter(entry.getKey(), entry.getValue());
			}
		}
		// For POST, Volley takes the form body from getParams; for GET the same map is already in
		// the URL and Volley sends no body.
		VolleySingleton.getInstance(mContext).request(new StringRequest(method, url.toString(), handler, handler) {
			@Override
			protected Map<String, String> getParams() {
				return params;
			}
		});
	}

	/**
	 * Each wrapper passes a raw RespHandler; the handler's own class argument decides what the
	 * reply is parsed into, so the caller must build it for the response type that matches the
	 * path.
	 */
	public static void checkEnterRoom(int roomId, int userId, String isNotShow, RespHandler handler) {
		request(Method.GET, "room/checkEnter", handler, "roomId", roomId, "userId", userId, "isNotShow", isNotShow);
	}

	public static void getProgramDetail(int roomId, RespHandler handler) {
		request(Method.GET, "room/detail", handler, "roomId", roomId);
	}

	public static void getUserCombineGift(int userId, RespHandler handler) {
		request(Method.GET, "room/combineGift", handler, "userId", userId);
	}

	public static void getEnterUserInfo(int userId, int programId, RespHandler handler) {
		request(Method.GET, "room/enterUser", handler, "userId", userId, "programId", programId);
	}

	public static void getGiftList(RespHandler handler) {
		request(Method.GET, "room/gifts", handler);
	}

	/**
	 * Gifts, subscriptions, room operations and manager changes go as POST form bodies; the
	 * lookups use GET.
	 */
	public static void sendGift(int programId, int userId, String toType, int toUserId, int goodsId, int goodsCount,
			String fromType, RespHandler handler) {
		request(Method.POST, "room/sendGift", handler, "programId", programId, "userId", userId, "toType", toType,
				"toUserId", toUserId, "goodsId", goodsId, "goodsCount", goodsCount, "fromType", fromType);
	}

	public static void getAudienceList(int programId, int page, int size, RespHandler handler) {
		request(Method.GET, "room/audience", handler, "programId", programId, "page", page, "size", size);
	}

	public static void getFansList(int programId, String rankType, int size, RespHandler handler) {
		request(Method.GET, "room/fans", handler, "programId", programId, "rankType", rankType, "size", size);
	}

	public static void getRoomSingleUser(int programId, int userId, RespHandler handler) {
		request(Method.GET, "room/user", handler, "programId", programId, "userId", userId);
	}

	public static void addUserProgram(int userId, int programId, RespHandler handler) {
		request(Method.POST, "room/subscribe", handler, "userId", userId, "programId", programId);
	}

	public static void removeUserProgram(int userId, int programId, RespHandler handler) {
		request(Method.POST, "room/unsubscribe", handler, "userId", userId, "programId", programId);
	}

	public static void getUserProgramRelation(int userId, int programId, RespHandler handler) {
		request(Method.GET, "room/relation", handler, "userId", userId, "programId", programId);
	}

	public static void userServerOperate(int programId, String operateType, int userId, String nickName,
			RespHandler handler) {
		request(Method.POST, "room/operate", handler, "programId", programId, "operateType", operateType,
				"userId", userId, "nickName", nickName);
	}

	public static void setManager(int programId, int userId, RespHandler handler) {
		request(Method.POST, "room/setManager", handler, "programId", programId, "userId", userId);
	}

	public static void removeManager(int programId, int userId, RespHandler handler) {
		request(Method.POST, "room/removeManager", handler, "programId", programId, "userId", userId);
	}
}
