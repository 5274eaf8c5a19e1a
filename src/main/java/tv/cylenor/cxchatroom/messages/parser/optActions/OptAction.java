/*
 * Common call shape for operation handlers that receive the affected user's id, nickname and
 * content.
 */
package tv.cylenor.cxchatroom.messages.parser.optActions;

import android.content.Context;

public interface OptAction {
    void performOpt(int userId, String nickname, String content, Context c);
}
