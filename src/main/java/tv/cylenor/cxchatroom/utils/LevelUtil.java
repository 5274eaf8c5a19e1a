/*
 * Reads the user level from a sender's level list, and turns experience into a percent toward the
 * next level.
 */
package tv.cylenor.cxchatroom.utils;

import java.util.List;

import tv.cylenor.cxchatroom.messages.parser.messageJson.FromJson;

public class LevelUtil {

	public static int getUserLevel(FromJson fJson) {
		// -1 when the sender is null or has no USER_LEVEL entry; the first match wins.
		int level = -1;
		if (fJson != null) {
			List<FromJson.Level> levelList = fJson.getLevelList();
			for (FromJson.Level appLevel : levelList) {
				if (appLevel.getLevelType().equals("USER_LEVEL")) {
					level = appLevel.getLevelValue();
					break;
				}
			}
		}

		return level;
	}

	public static int getUserPro(int expValue, int nextLvExp) {
		float relPro = 0f;
		int percent = 0;
		// Gives 0 for exp of zero or below, exp above the threshold, or a zero threshold; for
		// example, 30 of 120 gives 25.
		if (expValue > 0) {
			if (expValue <= nextLvExp) {
				if (nextLvExp != 0) {
					relPro = (float) expValue * 1f / (float) nextLvExp;
					relPro = relPro * 1f;
					percent = (int) (relPro * 100);
				}
			}
		}
		return percent;
	}
}
