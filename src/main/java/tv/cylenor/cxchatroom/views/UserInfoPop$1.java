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
    final int service; // the disabledService entry: 1 room mute, 2 global mute

    UserInfoPop$1(UserInfoPop pop, Class clazz, int operateType, int service) {
        super(clazz);
        this.pop = pop;
        this.operateType = operateType;
        this.service = service;
    }

    @Override
    public void onSuccess(BaseResponse entity) {
        // With no listener, a success changes nothing, not even the entity's disabled services.
        if (this.pop.operateListener != null) {
            if (operateType == 3) {
                this.pop.operateListener.operate(this.pop.entity, UserInfoPop.OPERATETYPE_KICK);
            } else if (operateType == 2) {
                //禁言
                List<Integer> list = new ArrayList<>(pop.entity.getDisabledService());
                // The entry makes the next setData show that toggle's muted labels.
                list.add(service);
                pop.entity.setDisabledService(list);
                this.pop.operateListener.operate(this.pop.entity, UserInfoPop.OPERATETYPE_MUTE);
            } else if (operateType == 1) {
                //解除禁言
                List<Integer> list = new ArrayList<>(pop.entity.getDisabledService());
                list.remove(Integer.valueOf(service));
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
