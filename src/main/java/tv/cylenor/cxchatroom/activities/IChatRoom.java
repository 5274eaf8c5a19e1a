/*
 * Declares how callers drive the chat room screen: tab and chat-target switching, keyboard and
 * input control, video and full screen, the gift panel and gift animations, and status displays.
 */
package tv.cylenor.cxchatroom.activities;

import android.app.Activity;
import android.os.Handler;

import java.util.List;

import tv.cylenor.cxchatroom.messages.events.NormalGiftEvent;
import tv.cylenor.cxchatroom.messages.events.StarGiftEvent;
import tv.cylenor.cxchatroom.messages.events.TexturePackerEvent;
import tv.cylenor.cxchatroom.presenters.IChatRoomPresenter;
import tv.cylenor.cxchatroom.views.ChatInputView;
import tv.cylenor.cxchatroom.views.PriChatView;
import tv.cylenor.cxchatroom.views.PubChatView;

/**
 * The chat room screen as its presenter and its views see it.
 */
public interface IChatRoom {
	void backSmallScreen();

	void chatToUser(String nickName, int userId);

	void clearBottomMsg();

	void closeKeyboard();

	void dissMissSelectToPop();

	void fullSreen();

	ChatInputView getChatInputView();

	Activity getContext();

	int getCurrentTabIndex();

	IChatRoomPresenter getPresenter();

	PriChatView getPriChatView();

	void getPriMsg();

	PubChatView getPubChatView();

	void getPubMsg();

	/**
	 * The free-star timer calls this when it ends, and its result sets giftCount and freeGoodId
	 * from the 星星 entry.
	 */
	void getUserCombineGift();

	void goneDummyView();

	boolean hideGiftView();

	void hideTopRunway();

	boolean isInFullScreen();

	Handler mGetMainHandler();

	void popKeyboard();

	void popUpSelectTo();

	void privateChatToUser(String nickName, int userId);

	void receiveNormalGiftEvent(NormalGiftEvent event);

	void receiveStarGiftEvent(StarGiftEvent event);

	/**
	 * The plist and png callbacks call this again once both files are saved and the gift config is
	 * recorded.
	 */
	void receiveTexturePackerEvent(TexturePackerEvent event);

	void setChatToNickName(String nickname);

	void setRenQi(String num);

	void setShowConnectingPic(boolean isShow);

	void setShowNoShowPic(boolean isShow);

	void setToPriTab();

	void setToPubTab();

	void showBottomMsg(String nickName, String content);

	void showBroadcastMsg(String nickName, String content, int programId);

	/**
	 * A target of 0 with a null name opens the panel with no target, as the gift button does.
	 */
	void showGiftView(int targetId, String targetName);

	void showTopRunway();

	void showWarning(String warnings);

	void startPlayVideo(List<String> streamUrls);

	void stopVideo();

	void updateAudience();

	void updateChatToList();
}
