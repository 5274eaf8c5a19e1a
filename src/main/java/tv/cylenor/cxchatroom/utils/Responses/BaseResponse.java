/*
 * Holds the code and msg strings shared by the response classes that extend it.
 */
package tv.cylenor.cxchatroom.utils.Responses;

/**
* @Description: 返回值基类
*/
public class BaseResponse {

	String code;
	String msg;

	public String getCode() {
		return this.code;
	}

	public String getMsg() {
		return this.msg;
	}

}
