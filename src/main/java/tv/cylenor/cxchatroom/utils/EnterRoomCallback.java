/*
 * Receives the outcome of an enter-room attempt from EnterRoomHelper's response handlers.
 */
package tv.cylenor.cxchatroom.utils;

public interface EnterRoomCallback{
	void onSuccess();
	void onFailed();
}
