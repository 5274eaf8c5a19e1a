package tv.cylenor.chengxing.http;

/**
 * The server's reply envelope: {"code":"200","status":..,"msg":..,"data":..}. Parsed by fastjson,
 * so an object in data arrives as a JSONObject.
 */
public class DataJsonResult {
	private String code;
	private int status;
	private String msg;
	private Object data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
