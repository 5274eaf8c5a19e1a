/*
 * Builds gift asset URLs on the chat server from a gift id and a file extension.
 */
package tv.cylenor.cxchatroom.utils;

import android.util.Log;

import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;

public class GiftPicUrlUtil {

    public static String getJpgUrl(int giftId) {
        return getGiftUrl(giftId, "jpg");
    }

    public static String getPlistUrl(int giftId) {
        return getGiftUrl(giftId, "plist");
    }

    public static String getPngUrl(int giftId) {
        return getGiftUrl(giftId, "png");
    }

    public static String getGiftUrl(int giftId, String postfix) {
        String _key = "000000000";
        String image = String.valueOf(giftId);
        // Left-pads the id to nine digits, so 1234 becomes 000001234; an id longer than nine
        // digits makes the substring end negative and throws.
        image = _key.substring(0, _key.length() - image.length()) + image;
        // Splits the digits 3/2/2/2 into path segments, so 000001234 as png gives
        // default/000/00/12/34.png.
        String path = ChatRoomHttpApi.getServerUrl() + "default/" +
                image.substring(0, 3) + "/" + image.substring(3, 5) + "/" +
                image.substring(5, 7) + "/" + image.substring(7, 9) + "." + postfix;
        Log.i("test", "gifturl " + path);
        return path;
    }
}
