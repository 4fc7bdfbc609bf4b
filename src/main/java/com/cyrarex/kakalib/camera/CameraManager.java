/*
 * Keeps at most one android.hardware.Camera open and runs each method under the instance lock, so
 * calls from different threads never interleave on it. Callers open the driver, give it a preview
 * surface, start the preview, then ask for frames one at a time with requestPreviewFrame; each
 * request delivers a single frame, so the decoder must ask again for the next. The previewing flag
 * is set by startPreviewRetry and cleared by stopPreview, takePicture and closeDriver.
 */
package com.cyrarex.kakalib.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.cyrarex.kakalib.util.KaKaLibConfig;
import com.cyrarex.kakalib.util.KakaLibLog;

import java.io.IOException;
import java.util.List;

/**
 * Opens and drives the device camera for the scanner: preview on a surface, one preview frame at a
 * time to the decoder, zoom, torch and a still picture.
 */
public final class CameraManager {

    private static final String TAG = "CameraManager";

    private final Context context;

    private Camera camera;

    private boolean useFrontCamera;

    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized Camera getCamera() {
        return camera;
    }

    public synchronized boolean isUseFrontCamera() {
        return useFrontCamera;
    }

    /** Opens the front camera when asked and the device has one, else the back camera. */
    public synchronized void openDriver(boolean frontPrecedence) throws IOException {
        // Opening twice keeps the first camera; the front flag and the orientation stay as they
        // were.
        if (camera != null) {
            return;
        }
        // The loop takes the first camera whose facing matches the request; with frontPrecedence
        // false that is the first camera not facing front, and chosen stays -1 when none matches.
        int chosen = -1;
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            if (front == frontPrecedence) {
                chosen = i;
                break;
            }
        }
        // Camera.open() with no index opens the first back-facing camera and returns null when
        // there is none, which the next check turns into an IOException.
        Camera opened = chosen >= 0 ? Camera.open(chosen) : Camera.open();
        if (opened == null) {
            throw new IOException("no camera");
        }
        camera = opened;
        // For example, front asked on a phone with only a back camera: chosen stays -1,
        // Camera.open() opens the back camera, and the flag stays false.
        useFrontCamera = chosen >= 0 && frontPrecedence;
        try {
            // A failed orientation is only logged; the camera stays open and usable.
            camera.setDisplayOrientation(KaKaLibConfig.getCameraDisplayOrientation());
        } catch (Exception e) {
            KakaLibLog.Loge(TAG, "setDisplayOrientation " + e.getLocalizedMessage());
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // The frame callback is cleared before release so no callback is left on a released
            // camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public synchronized void updatePreviewDisplayHolder(SurfaceHolder holder) throws IOException {
        if (camera != null && holder != null) {
            camera.setPreviewDisplay(holder);
        }
    }

    /** Starts the preview; a failed start is tried once more. */
    public synchronized void startPreviewRetry() {
        if (camera == null) {
            return;
        }
        try {
            camera.startPreview();
        } catch (RuntimeException e) {
            KakaLibLog.Loge(TAG, "startPreview, once more: " + e.getLocalizedMessage());
            camera.startPreview();
        }
        // The flag is set only after a start returns; if the second try throws too, the exception
        // leaves the method with the flag unchanged.
        previewing = true;
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** The next preview frame goes to the callback (once). */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null) {
            // A one-shot callback fires once and is then dropped by the camera.
            camera.setOneShotPreviewCallback(callback);
        }
    }

    public synchronized Point getCameraPreviewSize() {
        if (camera == null) {
            return null;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        return size == null ? null : new Point(size.width, size.height);
    }

    public synchronized void changeZoom(int zoom) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            // Zoom is clamped to 0..getMaxZoom: with a maximum of 30, asking 45 sets 30 and asking
            // -3 sets 0; without zoom support nothing changes.
            parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
            camera.setParameters(parameters);
        }
    }

    /** Switches the torch; false when the camera has none. */
    public synchronized boolean setTorch(boolean on) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        // A null supported list or a missing mode means no change and false; switching off also
        // needs FLASH_MODE_OFF among the modes.
        if (modes == null || !modes.contains(mode)) {
            return false;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        return true;
    }

    public synchronized void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback jpeg) {
        if (camera != null) {
            camera.takePicture(shutter, raw, jpeg);
            // Taking a picture stops the camera's preview, so the flag is cleared and
            // startPreviewRetry must be called before frames can be asked again.
            previewing = false;
        }
    }
}
