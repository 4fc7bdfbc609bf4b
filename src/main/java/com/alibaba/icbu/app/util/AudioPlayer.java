/*
 * Wraps a single MediaPlayer at a time. play discards any current player, then builds, prepares
 * and starts a new one. finish is the one exit path: it releases a player and, only while that
 * player is still the current one, clears it and sends the message. All three methods lock the
 * instance, so each player produces at most one message, even when stop races a completion
 * callback.
 */
package com.alibaba.icbu.app.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

/**
 * Plays one voice message at a time from a file path or an address. When playing ends, fails or
 * is stopped, message 1 goes to the owner's handler.
 */
public class AudioPlayer {
    private final Handler handler;
    private MediaPlayer player;
    /**
     * Used when init is never called.
     */
    private int streamType = AudioManager.STREAM_MUSIC;

    public AudioPlayer(Handler handler) {
        this.handler = handler;
    }

    /** streamType: the AudioManager stream to play on. */
    public void init(Context context, int streamType) {
        this.streamType = streamType;
    }

    public synchronized void play(String pathOrUrl) {
        // Ends the previous player first, so its end message goes out before the new one starts.
        stop();
        MediaPlayer mp = new MediaPlayer();
        // Set before the listeners and prepare, so finish recognises this player as current when
        // called from a callback or the catch.
        player = mp;
        mp.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(streamType).build());
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer done) {
                finish(done);
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer failed, int what, int extra) {
                finish(failed);
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            mp.setDataSource(pathOrUrl);
            // prepare blocks the calling thread until the source is ready, including while an
            // address is fetched.
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            // A bad path, an unreachable address or a failed prepare releases the player and still
            // sends message 1.
            finish(mp);
        }
    }

    public synchronized void stop() {
        if (player != null) {
            finish(player);
        }
    }

    private synchronized void finish(MediaPlayer mp) {
        mp.release();
        // A player already replaced by play is only released; the new player and the handler are
        // left alone.
        if (player == mp) {
            player = null;
            handler.sendEmptyMessage(1);
        }
    }
}
