/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters, or null if MD5
 * or UTF-8 is unavailable. A null argument is not caught: getBytes throws NullPointerException.
 */
package tv.cylenor.chengxing.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具类
 *
 */
public class EncryptUtil {
	
	public static String encryptMd5(String strObj) {   
        String resultString = null;   
        try {   
            resultString = strObj;  
            MessageDigest md = MessageDigest.getInstance("MD5");  
            byte[] digest = md.digest(resultString.getBytes("utf-8"));
             
            StringBuffer buffer = new StringBuffer();  
            for (int i = 0; i < digest.length; i++) {  
                // & binds before |, so the byte is widened to 0..255 and then 0x100 is set. That
                // forces three hex digits, and substring(1,3) drops the leading 1: byte 0x0A gives
                // 0x10A, then "10a", then "0a".
                buffer.append(Integer.toHexString(0xFF & digest[i] | 0x100).substring(1, 3));  
            }  
             
            resultString = buffer.toString();  
        } catch (NoSuchAlgorithmException e) {   
            resultString = null;
        } catch (UnsupportedEncodingException e) {   
            resultString = null;
        }   
        return resultString;   
    }   
}
