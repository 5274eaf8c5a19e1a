/*
 * Holds process-wide static references to the two bridges the embedding app supplies. The app must
 * call the setters before chat room code calls the getters, which return null until then.
 */
package tv.cylenor.cxchatroom.bridge;

public class EnvironmentBridge {
    private static StartActivityBridge startActivityBridge;
    private static UserInfoBridge userInfoBridge;
    /**
     * A public, mutable static counter that any caller can read or overwrite directly, without
     * synchronization.
     */
    public static int accumulateTime;

    public static StartActivityBridge getStartActivityBridge() {
        return startActivityBridge;
    }

    public static void setStartActivityBridge(StartActivityBridge startActivityBridge) {
        EnvironmentBridge.startActivityBridge = startActivityBridge;
    }

    public static UserInfoBridge getUserInfoBridge() {
        return userInfoBridge;
    }

    public static void setUserInfoBridge(UserInfoBridge userInfoBridge) {
        EnvironmentBridge.userInfoBridge = userInfoBridge;
    }
}
