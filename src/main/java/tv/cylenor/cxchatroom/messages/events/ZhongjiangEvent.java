/*
 * Mutable event that wraps one ZhongJiangJson.ContextEntity. The setter lets any holder swap the
 * entity, and the package-private field can also be reached from this package.
 */
package tv.cylenor.cxchatroom.messages.events;

import tv.cylenor.cxchatroom.messages.parser.messageJson.ZhongJiangJson;

public class ZhongjiangEvent {
    ZhongJiangJson.ContextEntity contextEntity;

    public ZhongjiangEvent(ZhongJiangJson.ContextEntity contextEntity) {
        this.contextEntity = contextEntity;
    }

    public ZhongJiangJson.ContextEntity getContextEntity() {
        return contextEntity;
    }

    public void setContextEntity(ZhongJiangJson.ContextEntity contextEntity) {
        this.contextEntity = contextEntity;
    }
}
