/*
 * Holds chat room state for the whole process in static fields: the enter-check data, the program
 * detail and a boolean flag. The getters for the program fields read through the stored
 * ProgramDetail, so setProgramDetail must run before any of them is called.
 */
package tv.cylenor.cxchatroom.status;

import tv.cylenor.cxchatroom.utils.Responses.CheckEnterRoom.CheckEnterData;
import tv.cylenor.cxchatroom.utils.Responses.ProgramDetail;

public class ChatRoomInfo {
	private static boolean canIPri = false;

	private static CheckEnterData checkEnterData;

	private static ProgramDetail programDetail;

	/**
	 * Like the other program getters, this chains through the stored detail with no null check, so
	 * it throws if called before a detail is stored.
	 */
	public static int getAnchorId() {
		return getProgramDetail().getData().getOwnerAnchor().getAnchorId();
	}

	public static String getAnchorName() {
		return getProgramDetail().getData().getOwnerAnchor().getNickname();
	}

	public static CheckEnterData getCheckEnterData() {
		return checkEnterData;
	}

	public static ProgramDetail getProgramDetail() {
		return programDetail;
	}

	public static int getProgramId() {
		return getProgramDetail().getData().getProgramId();
	}

	public static String getProgramName() {
		return getProgramDetail().getData().getProgramName();
	}

	public static boolean isCanIPri() {
		return canIPri;
	}

	public static void setCanIPri(boolean canIPri) {
		ChatRoomInfo.canIPri = canIPri;
	}

	public static void setCheckEnterData(CheckEnterData checkEnterData) {
		ChatRoomInfo.checkEnterData = checkEnterData;
	}

	public static void setProgramDetail(ProgramDetail programDetail) {
		ChatRoomInfo.programDetail = programDetail;
	}
}
