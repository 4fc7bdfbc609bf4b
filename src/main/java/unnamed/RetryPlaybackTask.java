/*
 * Runnable, posted by VideoErrorListener after a delay, that reports state 1001 to the video
 * listener of that listener's view, if one is set.
 */
package unnamed;

import com.taobao.android.detail.ext.kit.view.widget.main.TaoVideoView;

class RetryPlaybackTask implements Runnable {
	final VideoErrorListener listener;
	RetryPlaybackTask(VideoErrorListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if(TaoVideoView.getVideoListener(listener.videoView)!=null) TaoVideoView.getVideoListener(listener.videoView).onStateChanged(1001);
	}

}
