/*
 * Handles a finished image load. If the event's drawable holds a live bitmap, it applies the
 * success scale type, passes the drawable, URL and cache flag to the caller's callback, and
 * returns true. Otherwise it restores the base scale type and returns false without notifying the
 * callback. The displayer creates one with each display call, together with its failure
 * counterpart.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import com.alibaba.android.imagecompat.AliImageView;

import pnf.this_.object.does.not.Exist;

class SuccessListener implements ResultCallback3 {

    final AliImageDisplayer owner;
    final ImageOptions2 options;
    final AliImageView view;
    final ImageCallback callback;

    SuccessListener(AliImageDisplayer owner, ImageOptions2 options, AliImageView view, ImageCallback callback) {
        this.owner = owner;
        this.options = options;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public boolean onResult(ImageEvent imageEvent) {
        Exist.record(Exist.check() ? 1 : 0);
        // The event is cast to ImageResult2, so any other event type throws ClassCastException.
        return handleSuccess((ImageResult2) imageEvent);
    }

    public boolean handleSuccess(ImageResult2 result) {
        Exist.record(Exist.check() ? 1 : 0);
        BitmapDrawable drawable = result.getDrawable();
        // A null drawable, a null bitmap or a recycled bitmap counts as no image. The callback
        // then receives neither onSuccess nor onFailure.
        if (drawable == null || drawable.getBitmap() == null || drawable.getBitmap().isRecycled()) {
            if (options != null && options.scaleType != null) {
                view.setScaleType(options.scaleType);
            }
            return false;
        } else {
            if (options != null && options.successScaleType != null) {
                view.setScaleType(options.successScaleType);
            }
            if (callback != null) {
                // The callback gets a new ImageResult copied from the event.
                ImageResult imageResult = new ImageResult();
                imageResult.drawable = result.getDrawable();
                imageResult.url = result.getUrl();
                imageResult.fromCache = result.isFromCache();
                callback.onSuccess(imageResult);
            }
        }
        return true;
    }
}
