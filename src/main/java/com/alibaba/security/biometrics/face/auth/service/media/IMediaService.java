/*
 * Contract for playing one audio resource at a time, with mute and release control.
 */
package com.alibaba.security.biometrics.face.auth.service.media;

public interface IMediaService {
    public int play(int resId);

    public void pause();

    public void release();

    public void setMuted(boolean muted);

    public boolean isMuted();

    public boolean isPlaying();
}
