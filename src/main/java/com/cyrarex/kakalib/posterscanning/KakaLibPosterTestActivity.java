/*
 * Demo screen that shows a live camera preview on a SurfaceView and, when the scan button is
 * pressed, captures a picture for poster decoding, restarting the preview if decoding fails.
 * onStart builds the CameraManager and then either starts the preview at once, if the surface
 * already exists, or waits for SurfaceCallback to report it. SurfaceCallback writes the shared
 * hasSurface flag. ScanClickListener and ScanResultCallback reach the shared cameraManager field
 * through this activity. onStop stops the preview and closes the driver.
 */
package com.cyrarex.kakalib.posterscanning;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cyrarex.kakalib.camera.CameraManager;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.taobao.cun.R;

import java.io.IOException;

public class KakaLibPosterTestActivity extends FragmentActivity{
    private static final String TAG = "MainActivity";
    private SurfaceView previewView;
    /**
     * True between surfaceCreated and surfaceDestroyed; onStart reads it to choose between
     * starting the preview now and waiting for the callback.
     */
    boolean hasSurface;
    /**
     * Replaced on every onStart; the click and result callbacks read it directly, so they rely on
     * onStart having run.
     */
    CameraManager cameraManager;
    Camera theCamera;
    SurfaceHolder.Callback surfaceHolderCallback	= new SurfaceCallback(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and view IDs are resolved through KakaLibResourceUtil from both a resource
        // name and the matching R constant.
        setContentView(KakaLibResourceUtil.getLayoutIdByName(this, "kakalib_poster_demo_activity", R.layout.kakalib_poster_demo_activity));
        this.previewView = (SurfaceView) this.findViewById(KakaLibResourceUtil.getIdByName(this, "preview_view", R.id.preview_view));
        findViewById(KakaLibResourceUtil.getIdByName(this, "buttonPosterScan", R.id.buttonPosterScan)).setOnClickListener(new ScanClickListener(this));
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 19 restarts the preview; any other result leaves the camera untouched,
		// and restart errors are only printed.
		if (resultCode == 19) {
			try {
				cameraManager.startPreviewRetry();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    
    public void onStart()
    {
        super.onStart();
        
        cameraManager	= new CameraManager(getApplicationContext());
        SurfaceHolder surfaceHolder	= this.previewView.getHolder();
        // With an existing surface the preview can start now; otherwise the callback calls
        // initCameraAndStartPreview once the surface is created.
        if (hasSurface)
            initCameraAndStartPreview(surfaceHolder);
        else {
            surfaceHolder.addCallback(surfaceHolderCallback);
            // Push buffers was needed for camera preview on older Android releases; from API 11
            // the setting is ignored.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // Releasing the camera here frees it while the screen is not visible; onStart opens it
        // again.
        closeCameraDriver();
    }
    
    private void closeCameraDriver() {
        // The null and isOpen checks make this a no-op when the driver never opened.
        if (cameraManager != null && cameraManager.isOpen()) {
            cameraManager.stopPreview();
            cameraManager.closeDriver();
        }
    }
    
    final void initCameraAndStartPreview(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null)
            throw (new IllegalStateException("No SurfaceHolder provided"));

        // Only reached if onStart has not run; unlike onStart, this passes the activity itself
        // rather than the application context.
        if (cameraManager == null)
            cameraManager			= new CameraManager(this);
        
        // An already open camera is left alone, so repeated surface creations neither reopen the
        // driver nor restart the preview.
        if (!cameraManager.isOpen()) {
            try {
                // Open failures are only logged, leaving the screen without a preview instead of
                // crashing.
                cameraManager.openDriver(false);
            } catch (IOException ioe) {
                Log.w(TAG, ioe);
            } catch (RuntimeException e) {
                Log.w(TAG, "Unexpected error initializing camera", e);
            }

			// Checked again because openDriver may have failed above.
			if (cameraManager.isOpen()) {
				try {
					cameraManager.startPreviewRetry();
				} catch (Exception e) {
					Log.w(TAG, "Unexpected error starting camera preview", e);
				}
			}
        }
    }
    
}
