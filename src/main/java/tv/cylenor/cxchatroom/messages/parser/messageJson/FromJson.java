/*
 * Sender part of a chat message body: nickname, userId and a list of typed levels. ChatMessage
 * uses the userId for the nickname popup and hands the whole object to LevelUtil to get the icon
 * level.
 */
package tv.cylenor.cxchatroom.messages.parser.messageJson;

import java.util.List;

/**
 * Sender of a chat message with its levels.
 */
public class FromJson {

	private String nickname;
	private int userId;
	private List<Level> levelList;

	public String getNickname() {
		return nickname;
	}

	public int getUserId() {
		return userId;
	}

	public List<Level> getLevelList() {
		return levelList;
	}

	public class Level {

		private String levelType;
		private int levelValue;

		public String getLevelType() {
			return levelType;
		}

		public int getLevelValue() {
			return levelValue;
		}
	}
}
