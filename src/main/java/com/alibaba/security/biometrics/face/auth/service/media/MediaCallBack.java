/*
 * Single callback a player invokes to signal that playback ended.
 */
package com.alibaba.security.biometrics.face.auth.service.media;

public interface MediaCallBack {

    /**
     * 播放完成
     */
    void onFinished();
}
