package tv.cylenor.cxchatroom.presenters;

import java.util.ArrayList;
import java.util.List;

import tv.cylenor.cxchatroom.activities.IChatRoom;
import tv.cylenor.cxchatroom.status.ChatRoomInfo;

/**
 * Who the next message goes to and whether it is public or private. The list holds the targets
 * offered in the select-to popup, "所有人" (uid 0) first, each user once; a new one rebuilds the
 * popup.
 */
public class ChatToStatus {

	public enum ChatType {
		PRIVATE_CHAT, PUBLIC_CHAT
	}

	private List<ChatToUser> chatToList = new ArrayList<ChatToUser>();

	private ChatToUser toUser;

	private ChatType chatType = ChatType.PUBLIC_CHAT;

	private IChatRoom chatRoom;

	public ChatToStatus(IChatRoom chatRoom) {
		this.chatRoom = chatRoom;
		toUser = new ChatToUser(0, "所有人");
		chatToList.add(toUser);
	}

	public void addChatToList(ChatToUser user) {
		for (ChatToUser u : chatToList) {
			if (u.getUid() == user.getUid())
				return;
		}
		chatToList.add(user);
		chatRoom.updateChatToList();
	}

	public List<ChatToUser> getChatToList() {
		return chatToList;
	}

	public ChatToUser getToUser() {
		return toUser;
	}

	public void setToUser(ChatToUser toUser) {
		this.toUser = toUser;
	}

	/**
	 * Aims at the room's anchor and offers the anchor in the list.
	 */
	public void setToActor() {
		ChatToUser actor = new ChatToUser(ChatRoomInfo.getAnchorId(), ChatRoomInfo.getAnchorName());
		addChatToList(actor);
		toUser = actor;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}
}
