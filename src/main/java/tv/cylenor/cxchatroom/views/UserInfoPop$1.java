package tv.cylenor.cxchatroom.views;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import tv.cylenor.cxchatroom.utils.Responses.BaseResponse;
import tv.cylenor.cxchatroom.utils.httpapi.RespHandler;

/**
 * Handles the userServerOperate response; operateType here is the integer code, not a string.
 */
class UserInfoPop$1 extends RespHandler<BaseResponse> {
    final UserInfoPop pop;
    final int operateType;

    UserInfoPop$1(UserInfoPop pop, Class clazz, int operateType) {
        super(clazz);
        this.pop = pop;
        this.operateType = operateType;
    }

    @Override
    public void onSuccess(BaseResponse entity) {
        // With no listener, a success changes nothing, not even the entity's disabled services.
        if (this.pop.operateListener != null) {
            if (operateType == 3) {
                this.pop.operateListener.operate(this.pop.entity, UserInfoPop.OPERATETYPE_KICK);
            } else if (operateType == 2) {
                //禁言
                List<Integer> list = new ArrayList<>();
                // [2] makes the next setData show the muted labels.
                list.add(2);
                pop.entity.setDisabledService(list);
                this.pop.operateListener.operate(this.pop.entity, UserInfoPop.OPERATETYPE_MUTE);
            } else if (operateType == 1) {
                //解除禁言
                List<Integer> list = new ArrayList<>();
                // Any value other than 2 reads as not muted in setData.
                list.add(0);
                pop.entity.setDisabledService(list);
                this.pop.operateListener.operate(this.pop.entity, UserInfoPop.OPERATETYPE_CANCEL_MUTE);
            }
        }
    }

    @Override
    public void onLogicFailed(String code, String msg) {
        // Only logic failures are shown; onFailed stays silent.
        Toast.makeText(this.pop.context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailed() {
    }
}
