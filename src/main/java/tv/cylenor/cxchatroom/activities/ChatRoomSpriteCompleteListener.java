/*
 * When the sprite sheet animation reports completion, this detaches the sprite from the renderer
 * and drops the renderer. It then posts ChatRoomSpriteViewRemoval to rootLayout so the GL view is
 * removed on the main thread.
 */
package tv.cylenor.cxchatroom.activities;

import android.util.Log;

import com.fenredex.spritesheet.Mesh;

class ChatRoomSpriteCompleteListener implements Mesh.OnCompleteSpriteListener {
	final CxChatRoomActivity activity;

	ChatRoomSpriteCompleteListener(CxChatRoomActivity activity) {
		this.activity = activity;
	}

	public void onCompletedSprite(boolean complete) {
		if (complete) {
			Log.e("sprite", "complete");
			if ((activity.renderer != null) && (activity.pListSprite != null)) {
				activity.renderer.removeMesh(activity.pListSprite);
				activity.pListSprite.setOnCompleteSpriteListener(null);
			}

			activity.renderer = null;
			activity.rootLayout.post(new ChatRoomSpriteViewRemoval(this));
		}
	}
}
