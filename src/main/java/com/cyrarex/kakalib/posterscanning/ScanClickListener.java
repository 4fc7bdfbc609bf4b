/*
 * Scan button listener that asks the activity's camera manager for a picture and routes the result
 * to a new ScanPictureCallback.
 */
package com.cyrarex.kakalib.posterscanning;

import android.view.View;

class ScanClickListener implements View.OnClickListener {
    final KakaLibPosterTestActivity activity;
    
    ScanClickListener(KakaLibPosterTestActivity activity)
    {
        this.activity	= activity;
    }

    @Override
    public void onClick(View v) {
        // Needs cameraManager to be non-null, which onStart ensures.
        activity.cameraManager.takePicture(null, null, new ScanPictureCallback(ScanClickListener.this));
    }
    
}
