/*
 * Encodes a string's bytes as Base64 in the platform default charset, and hashes UTF-8 bytes with
 * MD5 into lowercase hex.
 */
package tv.cylenor.cxchatroom.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class EncryptUtil {

	public static String encryptBase64(String content) {
		// Null or empty input gives null, not an empty encoding.
		if (content == null || content.length() == 0) {
			return null;
		}
		byte[] b = Base64.encode(content.getBytes(), Base64.DEFAULT);
		return new String(b);
	}
	
	public static String md5Hex(String plainText) {
		// Stays null if looking up MD5 or UTF-8 throws, because both exceptions are caught.
		String retVal = null;
		try {
			java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
			byte[] md5Bytes = md5.digest(plainText.getBytes("utf-8"));
			retVal = hex(md5Bytes);
		} catch (NoSuchAlgorithmException e) {
		} catch (UnsupportedEncodingException e) {
		}
		return retVal;
	}
	public static String hex(byte[] arr) {
		StringBuffer retVal = new StringBuffer();
		for (int i = 0; i < arr.length; ++i) {
			// OR-ing in 0x100 forces three hex digits, so byte 0x0a becomes "10a" and then "0a".
			retVal.append(Integer.toHexString(0x100 | arr[i] & 0xff).substring(1, 3));
		}
		return retVal.toString();
	}
}
