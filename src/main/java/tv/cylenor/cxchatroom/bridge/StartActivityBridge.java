/*
 * Abstract hook that the host app implements to open its payment or login screen from a given
 * Context.
 */
package tv.cylenor.cxchatroom.bridge;

import android.content.Context;

public abstract class StartActivityBridge {
    public enum ActivityType{
        PAY, LOGIN
    }

    public abstract void startActivity(Context context, ActivityType type);
}
