// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player, not served by Maven Central):
// only the listener interfaces that the app's player callback implements.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

	interface OnPreparedListener {
		void onPrepared(IMediaPlayer mp);
	}

	interface OnCompletionListener {
		void onCompletion(IMediaPlayer mp);
	}

	interface OnErrorListener {
		boolean onError(IMediaPlayer mp, int what, int extra);
	}
}
