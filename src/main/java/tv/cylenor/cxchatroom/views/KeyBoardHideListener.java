/*
 * Callback that KeyboardLayout invokes when its height grows enough to treat the soft keyboard as
 * closed.
 */
package tv.cylenor.cxchatroom.views;

public interface KeyBoardHideListener {
    void onKeyboardHide();
}
