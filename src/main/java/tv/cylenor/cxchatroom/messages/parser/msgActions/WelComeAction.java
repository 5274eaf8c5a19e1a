/*
 * Turns a welcome JSON message into a chat-list entry and posts it as an UpdatePubChatEvent on the
 * default EventBus. performAction parses the text, copies the user's nickname, id, level list and
 * bag list into instance fields, then picks one of four outcomes in a fixed order: anonymous user,
 * equipped car, royal level, or plain welcome. The level and bag helpers scan those lists. The car
 * branch is asynchronous: it queues a Volley image request and posts only when the picture arrives
 * or fails. Each call overwrites the shared fields, so the car callbacks work from copies taken
 * before the request.
 */
package tv.cylenor.cxchatroom.messages.parser.msgActions;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import de.greenrobot.event.EventBus;

import java.util.List;

import tv.cylenor.cxchatroom.messages.events.UpdatePubChatEvent;
import tv.cylenor.cxchatroom.messages.messages.GuizuWelComeMessage;
import tv.cylenor.cxchatroom.messages.messages.WelcomeMsg;
import tv.cylenor.cxchatroom.messages.parser.ICxJsonParse;
import tv.cylenor.cxchatroom.messages.parser.messageJson.WelcomeJson;
import tv.cylenor.cxchatroom.utils.GiftPicUrlUtil;
import tv.cylenor.cxchatroom.utils.httpapi.VolleySingleton;

public class WelComeAction implements Actions {

    /**
     * Last parsed user's data, replaced on every performAction call.
     */
    String nickName;
    int uid;
    List<WelcomeJson.WelcomeLevelListItem> levelList;
    private List<WelcomeJson.UserBagItem> bagList;


    /**
     * Returns the value of the first USER_LEVEL entry, and 1 when the list is null or has no such
     * entry.
     */
    final int getUserLevel(List<WelcomeJson.WelcomeLevelListItem> levelList) {
        if (levelList != null) {
            for (WelcomeJson.WelcomeLevelListItem levelListItem:levelList) {
                if (levelListItem.getLevelType().equals("USER_LEVEL")) {
                    return levelListItem.getLevelValue();
                }
            }
            return 1;
        }else {
            return 1;
        }
    }

    /**
     * True when any ROYAL_LEVEL entry has a value above 0; the list must be non-null, which
     * performAction checks before calling.
     */
    private boolean getIsGuizu(List<WelcomeJson.WelcomeLevelListItem> levelList) {
        for (WelcomeJson.WelcomeLevelListItem levelListItem:levelList) {
            if (levelListItem.getLevelType().equals("ROYAL_LEVEL")) {
                if (levelListItem.getLevelValue() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first ROYAL_LEVEL value, or 1 if none; performAction calls it only after
     * getIsGuizu found a royal entry.
     */
    private int getGuizuLevel(List<WelcomeJson.WelcomeLevelListItem> levelList) {
        for (WelcomeJson.WelcomeLevelListItem levelListItem:levelList) {
            if (levelListItem.getLevelType().equals("ROYAL_LEVEL")) {
                return levelListItem.getLevelValue();
            }
        }
        return 1;
    }

    /**
     * A bag counts only when it holds a CAR that is equipped, marked by the string "T".
     */
    private boolean hasBagCar(List<WelcomeJson.UserBagItem> list) {
        for (WelcomeJson.UserBagItem userBagItem: list) {
            if (userBagItem.getGoodsType().equals("CAR") && userBagItem.getIsEquip().equals("T")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same match as hasBagCar, so when performAction calls it after that check the loop
     * returns the car's picture URL, and the fixed fallback is not reached.
     */
    private String getCarPicUrl(List<WelcomeJson.UserBagItem> list) {
        for (WelcomeJson.UserBagItem userBagItem: list) {
            if (userBagItem.getGoodsType().equals("CAR") && userBagItem.getIsEquip().equals("T")) {
                return GiftPicUrlUtil.getJpgUrl(userBagItem.getGoodsPicId());
            }
        }
        return "http://www.baidu.com";
    }

    @Override
    public void performAction(String msg, ICxJsonParse cxJsonParse, Context c) {
        WelcomeJson welcomeJson = cxJsonParse.fromJson(msg, WelcomeJson.class);
        if (welcomeJson != null) {
            Log.i("test", "欢迎消息 " + welcomeJson.getContext().getInfo().getNickname());

            nickName = welcomeJson.getContext().getInfo().getNickname();
            uid = welcomeJson.getContext().getInfo().getUserId();

            levelList = welcomeJson.getContext().getInfo().getLevelList();
            bagList = welcomeJson.getContext().getInfo().getUserBagList();
            // A user id of 0 gets a plain welcome with level 0, checked before car and royal
            // status.
            if (uid == 0) {
                WelcomeMsg welcomeMsg =new WelcomeMsg(nickName, 0, uid, c);
                EventBus.getDefault().post(new UpdatePubChatEvent(welcomeMsg));
            }else if(bagList != null && hasBagCar(bagList)){
                final Context context= c;
                // This message's user, kept apart from the fields that the next welcome overwrites
                // while the picture loads.
                final String carNickName = nickName;
                final int carUid = uid, carLevel = getUserLevel(levelList);
                // load the equipped car picture, then post the welcome message with it
                ImageRequest imageRequest = new ImageRequest(getCarPicUrl(bagList), new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        EventBus.getDefault().post(new UpdatePubChatEvent(new GuizuWelComeMessage(carNickName, response, carLevel, context, carUid)));
                    }
                }, 0, 0, null, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Without the car picture the user still gets the plain welcome.
                        EventBus.getDefault().post(new UpdatePubChatEvent(new WelcomeMsg(carNickName, carLevel, carUid, context)));
                    }
                });

                VolleySingleton.getInstance(c).request(imageRequest);
            }else if (levelList != null && getIsGuizu(levelList)) {
                EventBus.getDefault().post(new UpdatePubChatEvent(new GuizuWelComeMessage(nickName, getGuizuLevel(levelList), getUserLevel(levelList), c,uid)));
            }else {
                WelcomeMsg welcomeMsg =new WelcomeMsg(nickName, getUserLevel(levelList), uid, c);
                EventBus.getDefault().post(new UpdatePubChatEvent(welcomeMsg));
            }
        }

    }


}
