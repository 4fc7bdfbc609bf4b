/*
 * Shows a placeholder found in the memory cache by passing it to the request's drawable listener,
 * marked as a placeholder taken from memory.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

class PlaceholderCallback implements MemoryCache.DrawableCallback {
    final MemCacheLookupCallback parent;
    final String placeholderUrl;
    PlaceholderCallback(MemCacheLookupCallback cb, String url) {
        this.parent = cb;
        this.placeholderUrl = url;
    }
    @Override
    public void onResult(BitmapDrawable drawable) {
        if (drawable != null && drawable.getBitmap()!=null) {
            // Without a drawable listener the hit is ignored and placeholderShown stays false.
            if (parent.request.drawableListener != null) {
                Log.d(Phenix.DEBUG_TAG,"fetch placeholder drawable from memory cache success:" + placeholderUrl);
                ImageResult2 result = new ImageResult2(parent.request.taskHandle);
                result.setDrawable(drawable);
                result.setFromMemory(true);
                result.setPlaceholder(true);
                result.setFinished(true);
                result.setUrl(parent.request.url);
                parent.request.drawableListener.onResult(result);	//返回placeholder drawale
                // These run after the listener returns, so isPlaceholderShown() still reads false
                // during the listener's call.
                parent.request.placeholderShown = true;
                parent.request.setPlaceholder(null);
            }
        }
    }
}
