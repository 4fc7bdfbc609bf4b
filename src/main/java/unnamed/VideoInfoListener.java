/*
 * For the unknown, video-lagging and bad-interleaving info codes, reports state 1001 to the video
 * listener, if one is set, and returns true. Every other info code returns false and is left
 * unhandled.
 */
package unnamed;

import android.media.MediaPlayer;

import com.taobao.android.detail.ext.kit.view.widget.main.TaoVideoView;

public class VideoInfoListener implements MediaPlayer.OnInfoListener{
	final TaoVideoView videoView;
	public VideoInfoListener(TaoVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:{
        		if(TaoVideoView.getVideoListener(videoView)!=null) TaoVideoView.getVideoListener(videoView).onStateChanged(1001);
            }
            return true;
        }
        return false;
	}

}
