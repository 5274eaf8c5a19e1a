/*
 * Data-holder types for an audience listing response: the code and msg fields come from
 * BaseResponse, and the nested DataEntity holds guard, manager and viewer lists plus two counts.
 * The values arrive through setters or field population, and callers read them back through
 * getters.
 */
package tv.cylenor.cxchatroom.utils.Responses;

import java.util.List;

public class AudienceInfo extends BaseResponse{

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	/**
	 * Inner (non-static) class, so each DataEntity instance is tied to an enclosing AudienceInfo
	 * instance.
	 */
	public class DataEntity {

		private List<GuardInfo> guard;
		private List<ManagerEntity> manager;
		private int total;
		private List<ManagerEntity> viewer;
		private int visitorTotal;

		public List<GuardInfo> getGuard() {
			return guard;
		}

		public void setGuard(List<GuardInfo> guard) {
			this.guard = guard;
		}

		public List<ManagerEntity> getManager() {
			return manager;
		}

		public void setManager(List<ManagerEntity> manager) {
			this.manager = manager;
		}

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public List<ManagerEntity> getViewer() {
			return viewer;
		}

		public void setViewer(List<ManagerEntity> viewer) {
			this.viewer = viewer;
		}

		public int getVisitorTotal() {
			return visitorTotal;
		}

		public void setVisitorTotal(int visitorTotal) {
			this.visitorTotal = visitorTotal;
		}


	}
}
