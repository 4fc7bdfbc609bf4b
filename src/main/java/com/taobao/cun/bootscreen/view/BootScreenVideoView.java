/*
 * Wraps a VideoView and a waiting ProgressView, both inflated from one layout, to play a video
 * path in a loop and report playback trouble through a single callback. Every constructor runs
 * initView, which wires the error, info and prepared listeners before any path is set. play only
 * hands the path to the VideoView; the prepared listener then starts looping playback and hides
 * the spinner 250 ms later. After destory the VideoView field is null, so play, pause and resume
 * must not be called after it.
 */
package com.taobao.cun.bootscreen.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.rey.material.widget.ProgressView;
import com.taobao.cun.bootscreen.R;

public class BootScreenVideoView extends FrameLayout {

    private VideoView videoView;
    private ProgressView progressView;
    /**
     * Receiver for error reports. It may stay null, and then every error and info path skips the
     * notification.
     */
    private OnErrorCallback callback;

    public BootScreenVideoView(Context context) {
        super(context);
        initView();
    }

    public BootScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BootScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setCallback(OnErrorCallback callback) {
        this.callback = callback;
    }

    private void initView() {
        // The third argument, true, attaches the inflated children to this FrameLayout, which lets
        // findViewById below find the video and waiting views.
        LayoutInflater.from(getContext()).inflate(R.layout.view_videoview, this, true);
        videoView = (VideoView)findViewById(R.id.video_view);
        videoView.setKeepScreenOn(true);
        // Returning true marks the error as handled, so VideoView neither shows its own error
        // dialog nor calls a completion listener.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // A timeout is reported at once. Any other error code is reported after 2000 ms
                // through a Handler bound to the current thread's looper.
                if(what == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                    if(callback != null) callback.onError2();
                }else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(callback != null) callback.onError2();
                        }
                    }, 2000);
                }
                return true;
            }
        });
        // The info listener is installed only on API 17 and later, so on older devices info events
        // never reach the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    boolean handle = false;
                    // Only the three listed info codes reach the callback and are marked handled.
                    // Every other code returns false, so the player treats it as unhandled.
                    switch (what) {
                        case MediaPlayer.MEDIA_INFO_UNKNOWN:
                        case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                        case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                            if (callback != null) callback.onError2();
                            handle = true;
                    }
                    return handle;
                }
            });
        }
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set right after start, so the video restarts when it reaches its end
                // instead of stopping.
                mp.start();
                mp.setLooping(true);
                // The spinner stays visible for 250 ms after playback starts. progressView is
                // bound by bindWaitingView at the end of initView, before any prepare can happen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressView.setVisibility(View.GONE);
                    }
                }, 250);
            }
        });
        bindWaitingView();
    }


    /**
     * Only sets the source. Playback begins in the prepared listener once the player has prepared
     * this path.
     */
    public void play(String videoPath) {
        videoView.setVideoPath(videoPath);
    }

    private void bindWaitingView() {
        progressView = (ProgressView) findViewById(R.id.waiting_view);
    }

    public void pause() {
        videoView.pause();
    }

    public void resume() {
        videoView.requestFocus();
        videoView.resume();
    }

    /**
     * Stops playback, detaches any media controller and drops the VideoView reference, so this
     * view cannot play again.
     */
    public void destory() {
        videoView.stopPlayback();
        videoView.setMediaController(null);
        videoView = null;
    }

    /**
     * Single notification shared by every failure path above: an immediate timeout, any other
     * error after a delay, and the selected info codes.
     */
    public static interface OnErrorCallback {
        void onError2();
    }
}
