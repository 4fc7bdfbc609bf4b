/*
 * When the player is prepared, schedules HideCoverTask 250 ms later on a Handler of the current
 * thread. It notifies the video listener straight away, so the listener hears of the event before
 * the cover is hidden.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;

import com.taobao.android.detail.ext.kit.view.widget.main.TaoVideoView;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener{
	final TaoVideoView videoView;
	public VideoPreparedListener(TaoVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// hide cover
		new Handler().postDelayed(new HideCoverTask(this), 250);
        if(TaoVideoView.getVideoListener(videoView)!=null) TaoVideoView.getVideoListener(videoView).onVideoPrepared();
	}

}
