/*
 * Receives the captured picture bytes and passes them, along with the camera's configured picture
 * width and height, to a new KakaLibPosterDecodeManager bound to the activity. The decoder reports
 * back through a ScanResultCallback.
 */
package com.cyrarex.kakalib.posterscanning;

import android.hardware.Camera;

class ScanPictureCallback implements Camera.PictureCallback {
    final ScanClickListener clickListener;
    
    ScanPictureCallback(ScanClickListener clickListener)
    {
        this.clickListener	= clickListener;
    }
    
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        ScanResultCallback scanResultCallback	= new ScanResultCallback(ScanPictureCallback.this);
        try {
            // Any decoding exception is only printed, and the preview is not restarted on this
            // path.
            new KakaLibPosterDecodeManager(clickListener.activity, scanResultCallback).decodePoster(data, camera.getParameters().getPictureSize().width, camera.getParameters().getPictureSize().height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
