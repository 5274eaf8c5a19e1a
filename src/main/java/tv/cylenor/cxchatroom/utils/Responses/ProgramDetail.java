/*
 * Read-only shape of a room-detail reply, filled by parsing like the other BaseResponse types:
 * data carries the program id, name, notice and stream URLs plus the owner anchor, whose levelList
 * holds typed level values, each with its own expList.
 */
package tv.cylenor.cxchatroom.utils.Responses;

import java.util.List;

/**
 * A room's program: name, notice, owner anchor with levels, and the stream URLs to play.
 */
public class ProgramDetail extends BaseResponse {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public class DataEntity {

		private OwnerAnchorEntity ownerAnchor;
		private int programId;
		private String programName;
		private String pubNotice;
		private List<String> streamUrls;

		public OwnerAnchorEntity getOwnerAnchor() {
			return ownerAnchor;
		}

		public int getProgramId() {
			return programId;
		}

		public String getProgramName() {
			return programName;
		}

		public String getPubNotice() {
			return pubNotice;
		}

		public List<String> getStreamUrls() {
			return streamUrls;
		}
	}

	/**
	 * Declared beside DataEntity rather than inside it; parsing picks the class from each field's
	 * type, so the reply still nests as data, ownerAnchor, levelList, expList.
	 */
	public class OwnerAnchorEntity {

		private int anchorId;
		private String avatar;
		private List<ProgramDetailLevelListItem> levelList;
		private String nickname;

		public int getAnchorId() {
			return anchorId;
		}

		public String getAvatar() {
			return avatar;
		}

		public List<ProgramDetailLevelListItem> getLevelList() {
			return levelList;
		}

		public String getNickname() {
			return nickname;
		}
	}

	public class ProgramDetailLevelListItem {

		private List<ProgramDetailExpListItem> expList;
		private String levelType;
		private int levelValue;

		public List<ProgramDetailExpListItem> getExpList() {
			return expList;
		}

		public String getLevelType() {
			return levelType;
		}

		public int getLevelValue() {
			return levelValue;
		}
	}

	public class ProgramDetailExpListItem {

		/**
		 * Each experience item is tagged by expType and carries the two sj figures below as they
		 * arrive.
		 */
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
