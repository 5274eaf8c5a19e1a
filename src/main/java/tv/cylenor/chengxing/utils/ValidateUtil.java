/*
 * Input checks built on regular expressions and lengths. matchesInt tests an int's decimal text
 * against a pattern. isValidUsername limits a name to Chinese and word characters and bounds its
 * width, counting Chinese as 2 and others as 1. isWithinLength caps free text below 150
 * characters.
 */
package tv.cylenor.chengxing.utils;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证类
 * 
 *
 */
public class ValidateUtil {

	/**
	 * 数字范围选择器
	 * @param score
	 *            要比较的分数
	 * @param regex
	 *            正则表达式字符串
	 *            如： "[6][5-9]" 表示 65 至 69   "[^0-9]" 表示非数字统统过滤
	 */
	public static boolean matchesInt(int score, String regex) {
		Pattern pattern = Pattern.compile(regex); // 生成一个Pattern对象
		Matcher m = pattern.matcher(String.valueOf(score));
		// find() searches anywhere in the digits rather than the whole text, so "[6][5-9]" also
		// matches 165 or 650, and a negative score includes its "-" sign.
		return m.find(); // 返回是bool型
	}

	/**
	 * 验证用户名长度和特殊字符
	 * 
	 * @return 符合标准返回true
	 */
	public static boolean isValidUsername(String username) {
		Pattern pattern_zh = Pattern.compile("");
		Pattern pattern_cn = Pattern.compile("[\u4e00-\u9fa5]");
		// Only CJK ideographs U+4E00–U+9FA5 and \w characters (letters, digits, underscore) pass,
		// and + rejects an empty name.
		boolean inputValid = Pattern.matches("[\u4e00-\u9fa5\\w]+", username);
		if (inputValid) {
			int resizedLength = 0; // 调整后的用户名长度（英文1，中文2）
			int chineseLength = 0; // 中文除外的长度
			int chineseIndex = 0; // 中文的长度

			Matcher matcher = pattern_cn.matcher(username); // 中文
			// Counts the Chinese characters one match at a time.
			for (; matcher.find(); chineseIndex++)
				for (int i = 0; i <= matcher.groupCount(); i++) {
				}
			// Under UTF-8, the Android default, each of these characters takes 3 bytes, so
			// removing them leaves the count of one-byte characters. For "张三ab": 8 bytes minus 2×3
			// leaves 2 others, giving a width of 2+2×2=6.
			chineseLength = username.getBytes().length - chineseIndex * 3;
			resizedLength = chineseLength + chineseIndex * 2;
			Log.d("chengxing", "resizeByteLength:" + resizedLength);
			// Accepted widths are 4 to 16 inclusive.
			if (resizedLength > 16 || resizedLength < 4) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * 验证内容长度
	 * @return true表示符合要求，false表示不符合
	 */
	public static boolean isWithinLength(String content) {
		// Counts UTF-16 chars: 149 passes and 150 fails; a null argument throws.
		if (content.length() >= 150) {
			return false;
		} else {
			return true;
		}
	}
}
