/*
 * Caches a successful result's bitmap and then passes the result to the next handler, returning
 * that handler's answer. An intermediate result is stored under its own key only when it was a
 * cache hit, and a final result under the request's fixed URL. Afterwards, even for failed
 * results, memCacheHandler may replace the drawable; if it throws, the stack trace is printed and
 * the current drawable is kept.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

class ImageStoreHandler implements ResultCallback3<ImageResult2> {
    private ResultCallback3<ImageResult2> next;
    private ImageRequest config;

    ImageStoreHandler(ResultCallback3<ImageResult2> next, ImageRequest config) {
        this.next = next;
        this.config = config;
    }

    @Override
    public boolean onResult(ImageResult2 result) {
        if (!result.isFailed()){
            BitmapDrawable bitmap = result.getDrawable();
            if (bitmap != null && bitmap.getBitmap() != null) {
                if (result.isIntermediate() && result.isCacheHit()){//put intermediate bitmap into memory cache;
                    config.putToMemCache(result.getKey(), bitmap);
                    Log.d(ImageLog.DEBUG_TAG, "put intermediate bitmap into memory cache success:"+result.getKey());
                } else {
                    if (!result.isIntermediate()) {
                        config.putToMemCache(config.getCacheKey().getFixedUrl(), bitmap);
                    }
                }
            }
        }
        if (config.memCacheHandler != null) {
            try {
                result.setDrawable(config.memCacheHandler.put(result.getDrawable()));
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        return next.onResult(result);
    }

}
