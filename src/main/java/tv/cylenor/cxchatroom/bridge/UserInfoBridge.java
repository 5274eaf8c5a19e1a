/*
 * Abstract contract through which chat room code asks the host app about the current user (login
 * state, session, balance, VIP) and reports a viewed program ID.
 */
package tv.cylenor.cxchatroom.bridge;

public abstract class UserInfoBridge {
    public abstract String getNickName();
    public abstract String getSessionId();
    public abstract int getMoney();
    public abstract boolean isVip();
    public abstract boolean isLogin();
    public abstract void addViewHistory(int programId);
    public abstract int getUserId();
}
