/*
 * Contract the room screen uses to drive its presenter: setting up video and the chat connection,
 * init and teardown, the chat target state, guards, the private-chat check and sending messages.
 */
package tv.cylenor.cxchatroom.presenters;

import android.widget.LinearLayout;

import java.util.List;

import tv.cylenor.cxchatroom.utils.Responses.EnterUserInfo;
import tv.cylenor.cxchatroom.utils.Responses.GuardInfo;

public interface IChatRoomPresenter {
	void setupVideo();

	void setupConnection();

	void chatRoomInit();

	void onChatRoomDestroy();

	ChatToStatus getChatToStatus();

	void fillChatToList(LinearLayout layout);

	void setGuards(List<GuardInfo> guards);

	List<GuardInfo> getGuards();

	boolean canIprivateChat(EnterUserInfo enterUserInfo);

	void sendMessage(String message);
}
