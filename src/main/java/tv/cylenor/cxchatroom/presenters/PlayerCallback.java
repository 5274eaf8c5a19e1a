package tv.cylenor.cxchatroom.presenters;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.cylenor.cxchatroom.activities.IChatRoom;

/**
 * Player events to the room's pictures: the "connecting" picture stays up until the stream is
 * prepared; an error or the end of the stream shows the "no show" picture.
 */
public class PlayerCallback implements IMediaPlayer.OnPreparedListener,
		IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {

	private IChatRoom chatRoom;

	public PlayerCallback(IChatRoom chatRoom) {
		this.chatRoom = chatRoom;
	}

	@Override
	public void onPrepared(IMediaPlayer mp) {
		chatRoom.setShowConnectingPic(false);
		chatRoom.setShowNoShowPic(false);
	}

	@Override
	public void onCompletion(IMediaPlayer mp) {
		chatRoom.setShowConnectingPic(false);
		chatRoom.setShowNoShowPic(true);
	}

	@Override
	public boolean onError(IMediaPlayer mp, int what, int extra) {
		chatRoom.setShowConnectingPic(false);
		chatRoom.setShowNoShowPic(true);
		return true;
	}
}
