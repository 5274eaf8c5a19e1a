package tv.cylenor.cxchatroom.presenters;

/**
 * A chat target. uid 0 means nobody (everyone in public chat).
 */
public class ChatToUser {
	private int uid;
	private String nickName;

	public ChatToUser(int uid, String nickName) {
		this.uid = uid;
		this.nickName = nickName;
	}

	public int getUid() {
		return uid;
	}

	public String getNickName() {
		return nickName;
	}
}
