/*
 * Listener with one method for reaching the bottom and one for leaving it.
 */
package tv.cylenor.cxchatroom.views;

/**
 * 滚动到没到底部返回的状态
 */

public interface ToScrollCallBack {
    void atBottom();
    void notBottom();
}
