/*
 * Computes the same MD5 hex string as EncryptUtil.encryptMd5: the UTF-8 bytes are hashed, each
 * digest byte becomes two lowercase hex digits, and null is returned when MD5 or UTF-8 is
 * unavailable. A null input throws at getBytes.
 */
package tv.cylenor.chengxing.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** 
 * MD5工具类
 */  
public class MD5Util {  
  
	public static String md5(String strObj) {   
        String resultString = null;   
        try {   
            resultString = strObj;  
            MessageDigest md = MessageDigest.getInstance("MD5");  
            // md.digest() 该函数返回值为存放哈希值结果的byte数组   
            byte[] digest = md.digest(resultString.getBytes("utf-8"));
             
            // Setting 0x100 and then taking substring(1,3) keeps a zero pad, so byte 0x05 yields
            // "05" and the 16-byte digest always gives 32 characters.
            StringBuffer buffer = new StringBuffer();  
            // 把每一个byte 做一个与运算 0xff;   
            for (int i = 0; i < digest.length; i++) {  
                // 与运算   
                buffer.append(Integer.toHexString(0xFF & digest[i] | 0x100).substring(1, 3));  
            }  
             
            // 标准的md5加密后的结果   
            resultString = buffer.toString();  
        } catch (NoSuchAlgorithmException e) {   
            // Failures are reported as a null return, not thrown, so callers have to check for it.
            resultString = null;
        } catch (UnsupportedEncodingException e) {   
            resultString = null;
        }   
        return resultString;   
    }   
}
