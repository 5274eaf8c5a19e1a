package tv.cylenor.cxchatroom.views;

import android.widget.Toast;

import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

/**
 * Mirror of UserInfoPop$2 for the removeManager response.
 */
class UserInfoPop$3 extends RespHandler<BaseResponse> {
    final UserInfoPop pop;
    final String operateType;

    UserInfoPop$3(UserInfoPop pop, Class clazz, String operateType) {
        super(clazz);
        this.pop = pop;
        this.operateType = operateType;
    }

    @Override
    public void onSuccess(BaseResponse entity) {
        this.pop.userSj.setSelected(false);
        // True so the next toggle tap calls setManager.
        this.pop.isSj = true;
        if (this.pop.operateListener != null) {
            if (UserInfoPop.OPERATETYPE_CANCEL_GLOBAL_SJ.equals(this.operateType)) {
                // 70 makes setData offer promotion again; it is set only when a listener exists.
                this.pop.entity.setIdentity(70);
                this.pop.operateListener.operate(this.pop.entity, UserInfoPop.OPERATETYPE_CANCEL_GLOBAL_SJ);
            }
        }
    }

    @Override
    public void onLogicFailed(String code, String msg) {
        Toast.makeText(this.pop.context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailed() {
    }
}
