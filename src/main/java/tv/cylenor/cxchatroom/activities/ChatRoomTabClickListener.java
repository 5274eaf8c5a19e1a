/*
 * Switches the chat room's lower panel when a tab is tapped, matching the tapped view by identity
 * against tabViews. The first two tabs show the input menu and set chat to public or private; the
 * last two hide it and load the audience or the fans.
 */
package tv.cylenor.cxchatroom.activities;

import android.util.Log;
import android.view.View;

import java.util.List;

import tv.cylenor.cxchatroom.views.TabIndicator;

class ChatRoomTabClickListener implements TabIndicator.onItemClickListener {
	final CxChatRoomActivity activity;

	final List tabViews;

	ChatRoomTabClickListener(CxChatRoomActivity activity, List tabViews) {
		this.activity = activity;
		this.tabViews = tabViews;
	}

	public void onItemClick(View item) {
		if (item == tabViews.get(0)) {

			Log.i("test", "切换到公聊");
			activity.input_menu.setVisibility(View.VISIBLE);
			activity.chatInputView.changToPub();
			activity.position = 0;
			activity.pubDot.setVisibility(View.INVISIBLE);

		} else if (item == tabViews.get(1)) {

			Log.i("test", "切换到私聊");
			activity.input_menu.setVisibility(View.VISIBLE);
			activity.chatInputView.changToPri();
			activity.position = 1;
			activity.priDot.setVisibility(View.INVISIBLE);

		} else if (item == tabViews.get(2)) {

			activity.input_menu.setVisibility(View.GONE);
			// Loads only when moving to this tab, so tapping it again, with position already 2,
			// fetches nothing.
			if (activity.position != 2) {
				activity.position = 2;
				activity.audienceView.getAudiences();
			}

		} else if (item == tabViews.get(3)) {

			activity.input_menu.setVisibility(View.GONE);
			if (activity.position != 3) {
				activity.position = 3;
				activity.fansView.getData();
			}
		}
	}
}
