/*
 * Runnable, posted by VideoPreparedListener, that makes the video container's background
 * transparent and hides the cover view.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.ext.kit.view.widget.main.TaoVideoView;

class HideCoverTask implements Runnable {
	final VideoPreparedListener listener;
	HideCoverTask(VideoPreparedListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// The colour is read from the host context's resources each time the task runs.
		TaoVideoView.getVideoContainer(listener.videoView).setBackgroundColor(TaoVideoView.getHostContext(listener.videoView).getResources().getColor(R.color.detail_transparent));
		TaoVideoView.getCoverView(listener.videoView).setVisibility(View.GONE);
	}

}
