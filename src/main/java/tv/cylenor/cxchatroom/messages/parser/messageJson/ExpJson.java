/*
 * Holds the EXP message body parsed from JSON: a context with a list of levels, each a levelType
 * and a list of entries carrying an expType and two integer experience values.
 */
package tv.cylenor.cxchatroom.messages.parser.messageJson;

import java.util.List;

/**
 * 主播经验消息
 */
public class ExpJson {

	private ContextEntity context;

	public ContextEntity getContext() {
		return context;
	}

	public class ContextEntity {

		private List<ExpLevelItem> levels;

		public List<ExpLevelItem> getLevels() {
			return levels;
		}
	}

	public class ExpLevelItem {

		private String levelType;
		private List<AnchorExpItem> expList;

		public String getLevelType() {
			return levelType;
		}

		public List<AnchorExpItem> getExpList() {
			return expList;
		}
	}

	/**
	 * Nothing here checks or relates the two values.
	 */
	public class AnchorExpItem {

		private String expType;
		private int sjExpvalue;
		private int sjNeedExpValue;

		public String getExpType() {
			return expType;
		}

		public int getSjExpvalue() {
			return sjExpvalue;
		}

		public int getSjNeedExpValue() {
			return sjNeedExpValue;
		}
	}
}
