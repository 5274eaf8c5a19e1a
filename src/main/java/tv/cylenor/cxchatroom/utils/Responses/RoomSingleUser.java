/*
 * Response whose data is one ManagerEntity, the profile of a single room user.
 */
package tv.cylenor.cxchatroom.utils.Responses;

public class RoomSingleUser extends BaseResponse {

    private ManagerEntity data;

    public ManagerEntity getData() {
        return data;
    }

    public void setData(ManagerEntity data) {
        this.data = data;
    }
}
