/*
 * Stand-in for the face verification SDK's CameraMgr (outside SDK, not available): the camera is
 * a device. Opens the front camera (the back one where the back-camera config lists this device)
 * through android.hardware.Camera, shows its preview on a surface and hands each preview frame
 * on; a run gives the frames through the platform camera.
 */
package com.alibaba.security.biometrics.face.auth.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.alibaba.security.biometrics.face.auth.util.DisplayUtil;
import com.alibaba.security.biometrics.util.LogUtil;

public class CameraMgr {

    private static final CameraMgr INSTANCE = new CameraMgr();

    private Camera camera;
    private int previewWidth;
    private int previewHeight;

    public static CameraMgr getInstance() {
        return INSTANCE;
    }

    /** Opens the camera and starts its preview on holder; frames go to callback. False if no camera opens. */
    public synchronized boolean start(SurfaceHolder holder, Camera.PreviewCallback callback) {
        stop();
        try {
            int wanted = DisplayUtil.useBackCamera() ? Camera.CameraInfo.CAMERA_FACING_BACK
                    : Camera.CameraInfo.CAMERA_FACING_FRONT;
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == wanted) {
                    id = i;
                    break;
                }
            }
            camera = Camera.open(id);
            if (camera == null) {
                return false;
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            if (size != null) {
                previewWidth = size.width;
                previewHeight = size.height;
            }
            camera.setDisplayOrientation(DisplayUtil.getDisplayRotation() % 360);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(callback);
            camera.startPreview();
            return true;
        } catch (Exception e) {
            LogUtil.error("camera open failed", e);
            stop();
            return false;
        }
    }

    public synchronized void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }
}
