/*
 * Handles player errors. The code -110 reports state 1001 at once. Any other code posts a
 * RetryPlaybackTask that reports the same state after 2000 ms, on a Handler bound to the calling
 * thread's looper.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;

import com.taobao.android.detail.ext.kit.view.widget.main.TaoVideoView;

public class VideoErrorListener implements MediaPlayer.OnErrorListener{
	final TaoVideoView videoView;
	public VideoErrorListener(TaoVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if(what == -110) {
			if(TaoVideoView.getVideoListener(videoView)!=null) TaoVideoView.getVideoListener(videoView).onStateChanged(1001);
		}else {
			// notify the listener after a delay
			new Handler().postDelayed(new RetryPlaybackTask(this), 2000);
		}
		// Returning true marks the error as handled, so MediaPlayer does not also call its
		// OnCompletionListener.
		return true;
	}

}
