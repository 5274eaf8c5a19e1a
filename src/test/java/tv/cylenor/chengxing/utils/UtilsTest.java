package tv.cylenor.chengxing.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.longevitysoft.android.net.sf.migbase64.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void nicknameRulesWeighChineseAsTwo() {
        assertTrue(ValidateUtil.isValidUsername("abcd"));
        assertTrue(ValidateUtil.isValidUsername("中文名字"));
        assertTrue(ValidateUtil.isValidUsername("八个中文字符名字"));
        assertFalse(ValidateUtil.isValidUsername("九个中文字符的名字"));
        assertFalse(ValidateUtil.isValidUsername("abc"));
        assertFalse(ValidateUtil.isValidUsername("a b-c"));
        assertFalse(ValidateUtil.isValidUsername(""));
    }

    @Test
    public void introMustStayUnder150() {
        assertTrue(ValidateUtil.isWithinLength(new String(new char[149]).replace('\0', 'x')));
        assertFalse(ValidateUtil.isWithinLength(new String(new char[150]).replace('\0', 'x')));
    }

    @Test
    public void md5IsLowercaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.md5("abc"));
    }

    @Test
    public void base64RoundTrip() {
        byte[] data = "ChengXing 直播\u0000\u00ff".getBytes(StandardCharsets.UTF_8);
        byte[] encoded = Base64.encode(data);
        assertEquals(java.util.Base64.getEncoder().encodeToString(data), new String(encoded, StandardCharsets.US_ASCII));
        assertArrayEquals(data, Base64.decode(encoded));
    }
}
