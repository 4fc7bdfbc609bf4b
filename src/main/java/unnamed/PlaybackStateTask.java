/*
 * Runnable that reports state 1000 to the video view's listener when run, and does nothing if no
 * listener is set.
 */
package unnamed;

import com.taobao.android.detail.ext.kit.view.widget.main.TaoVideoView;

public class PlaybackStateTask implements Runnable {
	final TaoVideoView videoView;
	public PlaybackStateTask(TaoVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void run() {
		if(TaoVideoView.getVideoListener(videoView)!=null) TaoVideoView.getVideoListener(videoView).onStateChanged(1000); 
	}

}
