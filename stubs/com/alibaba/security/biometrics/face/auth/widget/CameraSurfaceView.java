/*
 * Stand-in for the face verification SDK's CameraSurfaceView (outside SDK, not available): the
 * surface the camera preview shows on. When the surface exists it starts the camera (CameraMgr)
 * and tells its listener of the preview and of every frame.
 */
package com.alibaba.security.biometrics.face.auth.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alibaba.security.biometrics.face.auth.camera.CameraMgr;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface Listener {
        void onSurfaceCreated();

        void onSurfaceChanged();

        void onSurfaceDestroyed();

        void onPreviewReady();

        void onPreviewFrame(byte[] data, Camera camera);

        void onRotationChanged(int degrees);
    }

    private Listener listener;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setSurfaceViewListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (listener != null) {
            listener.onSurfaceCreated();
        }
        if (CameraMgr.getInstance().start(holder, this) && listener != null) {
            listener.onPreviewReady();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (listener != null) {
            listener.onSurfaceChanged();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraMgr.getInstance().stop();
        if (listener != null) {
            listener.onSurfaceDestroyed();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (listener != null) {
            listener.onPreviewFrame(data, camera);
        }
    }
}
