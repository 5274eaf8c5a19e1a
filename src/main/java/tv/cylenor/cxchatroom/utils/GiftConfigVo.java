/*
 * Plain value holder pairing a png and a plist resource, each with an integer id and a URL.
 * Nothing checks the values set, and the fields stay 0 and null until set.
 */
package tv.cylenor.cxchatroom.utils;

public class GiftConfigVo {

	private int pngId;
	private int plistId;
	private String pngUrl;
	private String plistUrl;

	public int getPlistId() {
		return plistId;
	}

	public String getPlistUrl() {
		return plistUrl;
	}

	public int getPngId() {
		return pngId;
	}

	public String getPngUrl() {
		return pngUrl;
	}

	public void setPlistId(int plistId) {
		this.plistId = plistId;
	}

	public void setPlistUrl(String plistUrl) {
		this.plistUrl = plistUrl;
	}

	public void setPngId(int pngId) {
		this.pngId = pngId;
	}

	public void setPngUrl(String pngUrl) {
		this.pngUrl = pngUrl;
	}

}
