/*
 * On playback completion, shows the play button and raises it with bringToFront. It then tells the
 * video listener, if one is set, through onVideoCompleted.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.taobao.android.detail.ext.kit.view.widget.main.TaoVideoView;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener{
	final TaoVideoView videoView;
	public VideoCompletionListener(TaoVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		TaoVideoView.getPlayButton(videoView).setVisibility(View.VISIBLE);
		TaoVideoView.getPlayButton(videoView).bringToFront();
        if(TaoVideoView.getVideoListener(videoView)!=null) TaoVideoView.getVideoListener(videoView).onVideoCompleted();
	}

}
