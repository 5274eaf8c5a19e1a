package tv.cylenor.cxchatroom.views;

import tv.cylenor.cxchatroom.utils.Responses.ManagerEntity;

/**
 * Told after a server operation succeeds, with the entity as the handler left it. Manager changes
 * in both directions arrive as OPERATETYPE_CANCEL_GLOBAL_SJ.
 */
public interface UserInfoPop$UserOperateListener {
    void operate(ManagerEntity entity, String operateType);
}
