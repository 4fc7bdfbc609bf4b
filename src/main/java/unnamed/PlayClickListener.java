/*
 * Click handler that starts playback only when the video view has a player that is not already
 * playing. A click while playing, or with no player, does nothing.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.ext.kit.view.widget.main.TaoVideoView;

public class PlayClickListener implements View.OnClickListener{
	final TaoVideoView videoView;
	public PlayClickListener(TaoVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View v) {
		if((TaoVideoView.getPlayer(videoView) != null) && 
		   (!TaoVideoView.getPlayer(videoView).isPlaying())) {
			videoView.play();
		}
	}

}
