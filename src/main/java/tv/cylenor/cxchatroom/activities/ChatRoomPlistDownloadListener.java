/*
 * Saves a downloaded plist for a texture gift. The plist and png listeners share plistComplete and
 * pngComplete on the activity, and each sets its own flag. Whichever finishes second sees both
 * flags true; it then registers the gift config, clears both flags and plays the event.
 */
package tv.cylenor.cxchatroom.activities;

import android.util.Log;

import com.android.volley.Response.Listener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tv.cylenor.cxchatroom.messages.events.TexturePackerEvent;
import tv.cylenor.cxchatroom.utils.CommonUtil;
import tv.cylenor.cxchatroom.utils.GiftConfigVo;

class ChatRoomPlistDownloadListener implements Listener<byte[]> {
	final CxChatRoomActivity activity;

	final GiftConfigVo vo;

	final TexturePackerEvent event;

	ChatRoomPlistDownloadListener(CxChatRoomActivity activity,
			TexturePackerEvent event, GiftConfigVo vo) {
		this.activity = activity;
		this.event = event;
		this.vo = vo;
	}

	public void onResponse(byte[] response) {
		FileOutputStream outputStream = null;
		boolean written = false;
		String path = event.getPlistUrl();
		path = path.replace("http://", "");
		String fileName = path.replace("/", "");
		File file = new File(activity.getFilesDir(), fileName);
		if (file.exists())
			file.delete();
		try {
			file.createNewFile();
			outputStream = new FileOutputStream(file);
			outputStream.write(response);
			written = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (outputStream != null) {
			try {
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// A failed write counts as a failed download, so neither file pairs with the next gift's.
		activity.plistComplete = written;
		if (!written)
			activity.pngComplete = false;

		// Both flags are cleared before playing, so this pair cannot match again for a later gift.
		if (activity.plistComplete && activity.pngComplete) {
			CommonUtil.addGiftConfig(activity, vo);
			activity.plistComplete = false;
			activity.pngComplete = false;
			activity.receiveTexturePackerEvent(event);
			Log.e("volley gift", "can receiveTexturePackerEvent");
		}
	}
}
