/*
 * Decoder callback that restarts the camera preview after a failed scan so the user can capture
 * again. The result-page start needs no action.
 */
package com.cyrarex.kakalib.posterscanning;

class ScanResultCallback implements KakaLibPosterDecodeManager.KakaLibPosterCallback{
    final ScanPictureCallback pictureCallback;
    
    ScanResultCallback(ScanPictureCallback pictureCallback)
    {
        this.pictureCallback	= pictureCallback;
    }
    
    @Override
    public void posterScanResultPageHasStart() {
        
    }

    @Override
    public void posterScanFailed() {
		try {
			// The camera manager is reached through the picture callback, the click listener and
			// then the activity.
			pictureCallback.clickListener.activity.cameraManager.startPreviewRetry();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
}
