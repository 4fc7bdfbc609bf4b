/*
 * Wraps VideoView so callers deal with one OnVideoStateListener. init registers the player's
 * prepared, error and completion callbacks and forwards each one to the listener when one is set.
 * stop adds a stopped notification, while destory drops the listener before stopping.
 */
package com.taobao.android.detail.ext.kit.view.widget.main;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The main picture's video: a VideoView that tells one listener when it is ready, fails (1000 no
 * network, 1001 playing failed), completes or is stopped.
 */
public class TaoVideoView extends VideoView {

    public static final int ERROR_NO_NETWORK = 1000;
    public static final int ERROR_PLAY_FAILED = 1001;

    public interface OnVideoStateListener {
        void onPrepared();

        void onError(int errorCode);

        void onCompletion();

        void onStopped();
    }

    private OnVideoStateListener listener;

    public TaoVideoView(Context context) {
        super(context);
        init();
    }

    public TaoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        });
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (listener != null) {
                    // MEDIA_ERROR_IO in extra maps to ERROR_NO_NETWORK; every other error becomes
                    // ERROR_PLAY_FAILED.
                    listener.onError(extra == MediaPlayer.MEDIA_ERROR_IO ? ERROR_NO_NETWORK : ERROR_PLAY_FAILED);
                }
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and does not call the completion listener.
                return true;
            }
        });
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
    }

    public void setOnVideoStateListener(OnVideoStateListener listener) {
        this.listener = listener;
    }

    public void setVideoUri(Uri uri) {
        setVideoURI(uri);
    }

    public void play() {
        start();
    }

    public void videoPause() {
        // Pauses only when playing, so calling it on a stopped video does nothing.
        if (isPlaying()) {
            pause();
        }
    }

    public void stop() {
        stopPlayback();
        if (listener != null) {
            listener.onStopped();
        }
    }

    public void destory() {
        // The listener is cleared first, so this stop sends no onStopped call, unlike stop.
        listener = null;
        stopPlayback();
    }
}
