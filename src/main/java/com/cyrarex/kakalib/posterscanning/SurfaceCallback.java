/*
 * Tracks the activity's preview surface. Creation sets hasSurface and starts the camera, and
 * destruction clears the flag so the next onStart waits again.
 */
package com.cyrarex.kakalib.posterscanning;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {
	final KakaLibPosterTestActivity activity;

	SurfaceCallback(KakaLibPosterTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!activity.hasSurface) {
			activity.hasSurface = true;
		}
		// This runs on every creation; initCameraAndStartPreview itself skips a camera that is
		// already open.
		activity.initCameraAndStartPreview(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		activity.hasSurface = false;
	}

	/**
	 * Size and format changes are ignored.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}
}
