/*
 * Answers the chatroom's queries about the current user by forwarding each one to a static
 * UserInfoManager accessor, and keeps no state of its own. addViewHistory instead saves a watch
 * record through AppUtil, using the application instance as the context.
 */
package tv.cylenor.chengxing.chatroomBridgeImpl;

import tv.cylenor.chengxing.ChengXingApplication;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.utils.AppUtil;
import tv.cylenor.cxchatroom.bridge.UserInfoBridge;

public class UserInfoBridgeImpl extends UserInfoBridge {
    @Override
    public boolean isLogin() {
        return UserInfoManager.isLogin();
    }

    @Override
    public String getSessionId() {
        return UserInfoManager.getSessionId();
    }

    @Override
    public int getUserId() {
        return UserInfoManager.getUserId();
    }

    @Override
    public String getNickName() {
        return UserInfoManager.getNickname();
    }

    @Override
    public boolean isVip() {
        // Only a stored value of exactly 1 counts as VIP; 0, 2 or any other number gives false.
        return UserInfoManager.getVip() == 1;
    }

    @Override
    public int getMoney() {
        // The money reported to the chatroom is the user's coin count.
        return UserInfoManager.getCoin();
    }

    @Override
    public void addViewHistory(int programId) {
        AppUtil.saveWatchRecord(ChengXingApplication.getInstance(), programId);
    }
}
