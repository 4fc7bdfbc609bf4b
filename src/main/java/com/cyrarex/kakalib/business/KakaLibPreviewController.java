package com.cyrarex.kakalib.business;

import android.graphics.Point;

import com.cyrarex.kaka.decode.DecodeResult;

/**
 * What the decode side asks of the camera preview: start it, ask for or stop frames, show a found
 * code and play the success sound. The scan page implements it; KakaLibScanController hands calls on.
 */
public interface KakaLibPreviewController {

    boolean invokeCameraPreviewMethod();

    boolean restartPreviewMode();

    boolean restartPreviewModeAndRequestOneFrame();

    boolean requestCameraFrame();

    boolean stopCameraFrame();

    boolean playLockAnim(DecodeResult result);

    boolean playScanSuccessSound();

    Point getPreviewSize();
}
