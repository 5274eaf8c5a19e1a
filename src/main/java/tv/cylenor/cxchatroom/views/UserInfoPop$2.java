package tv.cylenor.cxchatroom.views;

import android.widget.Toast;

import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

/**
 * Handles the setManager response.
 */
class UserInfoPop$2 extends RespHandler<BaseResponse> {
    final UserInfoPop pop;
    final String operateType;

    UserInfoPop$2(UserInfoPop pop, Class clazz, String operateType) {
        super(clazz);
        this.pop = pop;
        this.operateType = operateType;
    }

    @Override
    public void onSuccess(BaseResponse entity) {
        pop.userSj.setSelected(true);
        // False so the next toggle tap calls removeManager.
        pop.isSj = false;
        if (pop.operateListener != null) {
            if (UserInfoPop.OPERATETYPE_CANCEL_GLOBAL_SJ.equals(operateType)) {
                // 41 makes setData offer removal next time; it is set only when a listener exists.
                pop.entity.setIdentity(41);
                pop.operateListener.operate(pop.entity, UserInfoPop.OPERATETYPE_CANCEL_GLOBAL_SJ);
            }
        }
    }

    @Override
    public void onLogicFailed(String code, String msg) {
        Toast.makeText(pop.context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailed() {
    }
}
