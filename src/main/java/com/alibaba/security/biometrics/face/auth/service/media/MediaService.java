/*
 * Plays raw audio resources one at a time through a single MediaPlayer. Each resource is opened as
 * an AssetFileDescriptor held in assetFd until playback completes or the service is released.
 * play() returns the clip duration in milliseconds, or 0 whenever it skips or fails, and remembers
 * the last resource id so a repeat request during playback is ignored. Muting pauses any current
 * sound and makes later play() calls return at once. release() leaves mediaPlayer null; on API 19
 * and up play() creates a new player, but below that a released service stays silent.
 */
package com.alibaba.security.biometrics.face.auth.service.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.security.biometrics.face.auth.model.RecordService;
import com.alibaba.security.biometrics.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 播放音频服务<br/>
 *
 */
public class MediaService implements IMediaService {
    /**
     * 上下文
     */
    protected Context context;
    /**
     * 播放器
     */
    protected MediaPlayer mediaPlayer;
    /**
     * 是否静音
     */
    protected boolean muted = false;
    /**
     * 播放的音频
     */
    protected AssetFileDescriptor assetFd;
    /**
     * 播放的资源
     */
    protected int resId;
    /**
     * 有可能同时播放的资源
     */
    protected ArrayList<Integer> resIds = new ArrayList<>();

    /**
     *
     * 构造<br/>
     *
     *<br/>
     *
     * 参数:@param context<br/>
     */
    public MediaService(Context context) {
        super();
        this.context = context;
        // 新建player
        mediaPlayer = new MediaPlayer();
    }

    /**
     *
     * 功能：清理资源<br/>
     *
     *<br/>
     */
    @Override
    public void release() {
        if (mediaPlayer != null) {
            // Detach the completion listener first so it cannot run while the player is torn down.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            // Nulling the field makes pause() and isPlaying() no-ops until play() creates a new
            // player.
            mediaPlayer = null;
        }
        try {
            if (assetFd != null) {
                assetFd.close();
                assetFd = null;
            }
        } catch (IOException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     *
     * 功能：暂停播放，并复位<br/>
     *
     *<br/>
     */
    @Override
    public void pause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            // After reset the player is idle and needs a new data source, which play() supplies
            // each time.
            mediaPlayer.reset();
        }
    }

    @Override
    public int play(int id) {
        return play(id, null);
    }

    /**
     *
     * 功能：播放指定资源<br/>
     *
     *<br/>
     *
     * 参数:@param id   播放id
     * 参数:@param stateChangeListener   静音时立即回调
     * 参数:@return   返回播放时长
     */
    public int play(int id, final MediaCallBack stateChangeListener) {
        int t = 0;
        LogUtil.debug("play:resid=" + id);
        try {
            // While muted nothing plays and stateChangeListener fires immediately; this muted path
            // is the only place the listener is called.
            if (muted) {
                LogUtil.debug("isMuted");
                if (stateChangeListener != null) {
                    stateChangeListener.onFinished();
                }
                return t;
            }
            // 如果正在播放
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                LogUtil.debug("isPlaying");
                // The same id while still playing returns 0 without restarting the clip.
                if (resId == id) {
                    LogUtil.debug("same as last");
                    return t;
                }

                // Waits for the current clip in 100 ms steps, at most 10 times, so at most about
                // one second.
                for (int i = 0; i < 10 && mediaPlayer.isPlaying(); i++) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                        // ignored
                    }
                }
                // 还是正在播放
                if (mediaPlayer.isPlaying()) {
                    LogUtil.debug("still isPlaying after 1 seconds");
                    // If it is still playing, the new request is dropped and 0 is returned, not
                    // queued.
                    return t;
                }

            }
            // 保存播放的资源
            resId = id;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On API 19 and up the old player and descriptor are released and a new player is
                // created from the resource; create() can return null, which the next check skips.
                release();
                mediaPlayer = MediaPlayer.create(context, id);
            }
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                // Reset returns the player to the idle state so the data source can be set again
                // from a freshly opened descriptor.
                mediaPlayer.reset();
                // 播放时长
                try {
                    if (assetFd != null) {
                        // The previous descriptor is closed before the new one is opened, so only
                        // the newest stays open.
                        assetFd.close();
                    }
                    assetFd = context.getResources().openRawResourceFd(id);
                    mediaPlayer.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
                    // 播放监听
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            try {
                                if (assetFd != null) {
                                    // Closes the descriptor once the clip ends; assetFd is cleared
                                    // so release() does not close it twice.
                                    assetFd.close();
                                    assetFd = null;
                                }
                            } catch (IOException e) {
                                LogUtil.error(e.toString());
                            }
                        }
                    });
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    // Duration in milliseconds, read after prepare() so the length is known.
                    t = mediaPlayer.getDuration();
                    LogUtil.info("media time t:" + t);
                } catch (Throwable ex) {
                    // Failures while loading or starting are logged and recorded under code 10099
                    // with the stack trace and resource id; t stays 0.
                    Bundle b = new Bundle();
                    b.putString("msg", "MeidaService.play");
                    b.putString("stack", RecordService.getStackTrace(ex) + "rid=" + id);
                    // 调用资源时出错 EC 10099
                    RecordService.getInstance().record("10099", b);

                    LogUtil.error("faild to play " + ex.toString());
                }
            }
        } catch (Throwable ex) {
            Bundle b = new Bundle();
            b.putString("msg", "MeidaService.play");
            b.putString("stack", RecordService.getStackTrace(ex) + " resid=" + id);
            // 调用资源时出错 EC 10099
            RecordService.getInstance().record("10099", b);

            LogUtil.error("faild to play:resid=" + id);
        }
        return t;
    }

    /**
     *
     * 功能：设置音频静音<br/>
     *
     *<br/>
     *
     * 参数:@param muted<br/>
     */
    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        // Muting stops and resets current playback; unmuting only clears the flag.
        if (this.muted) {
            pause();
        }
    }

    /**
     *
     * 功能：获取是否静音<br/>
     *
     *<br/>
     *
     * 参数:@return<br/>
     */
    @Override
    public boolean isMuted() {
        return muted;
    }

    /**
     *
     * 功能：获取是否正在播放<br/>
     *
     *<br/>
     *
     * 参数:@return<br/>
     */
    @Override
    public boolean isPlaying() {
        // False after release(), when the player is null.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

}
