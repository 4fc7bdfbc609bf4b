/*
 * Click handler for play and pause. A playing player is paused through pausePlayback. In every
 * other case, including having no player, the video listener, if one is set, receives state 1002;
 * playback is not started here.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.ext.kit.view.widget.main.TaoVideoView;

public class PlayPauseClickListener implements View.OnClickListener{
	final TaoVideoView videoView;
	public PlayPauseClickListener(TaoVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View v) {
		if((TaoVideoView.getPlayer(videoView) != null) && 
		   (TaoVideoView.getPlayer(videoView).isPlaying())) {
			TaoVideoView.pausePlayback(videoView);
		} else {
			if(TaoVideoView.getVideoListener(videoView)!=null) TaoVideoView.getVideoListener(videoView).onStateChanged(1002);
		}

	}
}
