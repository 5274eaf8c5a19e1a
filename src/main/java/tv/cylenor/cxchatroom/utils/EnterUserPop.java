/*
 * Fetches one user's record within a program and shows it in a UserInfoPop popup. enterUserPop
 * sends the request, and RoomUserHandler builds the popup on success using the context passed in.
 * Network and logic failures are ignored and give the user no feedback.
 */
package tv.cylenor.cxchatroom.utils;

import android.content.Context;

import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.Responses.RoomSingleUser;
import tv.cylenor.cxchatroom.utils.httpapi.ChatRoomHttpApi;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;
import tv.cylenor.cxchatroom.views.UserInfoPop;

public class EnterUserPop {

    /**
     * The server call takes programId before userId, the reverse of this method's parameter order.
     */
    public void enterUserPop(Context context, int userId, int programId) {
	ChatRoomHttpApi.getRoomSingleUser(programId, userId,
		new RoomUserHandler(this, RoomSingleUser.class, context));
    }

    static class RoomUserHandler extends RespHandler {
        final EnterUserPop pop;
        final Context context;

        RoomUserHandler(EnterUserPop pop, Class responseClass, Context context) {
            super(responseClass);
            this.pop = pop;
            this.context = context;
        }

        @Override
        public void onSuccess(BaseResponse baseResp) {
            RoomSingleUser detail = (RoomSingleUser) baseResp;
            // A null response shows no popup.
            if (detail != null) {
                UserInfoPop pop = new UserInfoPop(context);
                pop.showPop(detail.getData());
            }
        }

        @Override
        public void onFailed() {

        }

        @Override
        public void onLogicFailed(String resultCode, String resultdesc) {

        }
    }
}
