// Stand-in for ijkplayer's VideoView (tv.danmaku.ijk.media.player.widget, not served by Maven Central).
// No decoder runs here: the surface takes a path, reports it prepared, and stops. A live stream
// never completes and nothing decodes that could fail, so the completion and error listeners are
// accepted but never called.
package tv.danmaku.ijk.media.player.widget;

import android.content.Context;
import android.view.SurfaceView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoView extends SurfaceView {

	private final IMediaPlayer mMediaPlayer = new IMediaPlayer() {
	};
	private IMediaPlayer.OnPreparedListener mOnPreparedListener;

	private final Runnable mPrepared = new Runnable() {
		@Override
		public void run() {
			if (mOnPreparedListener != null) {
				mOnPreparedListener.onPrepared(mMediaPlayer);
			}
		}
	};

	public VideoView(Context context) {
		super(context);
	}

	public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
		mOnPreparedListener = listener;
	}

	public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
	}

	public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
	}

	/** Opens the path; the prepared report follows on the main thread, as ijkplayer's does. */
	public void setVideoPath(String path) {
		removeCallbacks(mPrepared);
		post(mPrepared);
	}

	public void stopPlayback() {
		removeCallbacks(mPrepared);
	}
}
