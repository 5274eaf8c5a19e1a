package tv.cylenor.cxchatroom.utils;

import android.content.Context;

import tv.cylenor.cxchatroom.utils.Responses.RoomSingleUser;
import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;

public class EnterUserPop {

    /**
     * Fetches one user's data in a room and shows it in a UserInfoPop.
     */
    public void enterUserPop(Context context, int userId, int programId) {
	ChatRoomHttpApi.getRoomSingleUser(programId, userId,
		new EnterUserPop$1(this, RoomSingleUser.class, context));
    }
}
