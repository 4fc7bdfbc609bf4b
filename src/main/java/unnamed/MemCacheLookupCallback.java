/*
 * Handles the memory-cache answer for an ImageRequest's start(). A drawable with a bitmap counts
 * as a hit and goes to the drawable listener. A miss notifies the failure listener and, unless the
 * request only checks memory, looks up the placeholder and submits the download.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;

class MemCacheLookupCallback implements MemoryCache.DrawableCallback {
    final ImageRequest request;
    MemCacheLookupCallback(ImageRequest request) {
        this.request = request;
    }
    @Override
    public void onResult(BitmapDrawable drawable) {
        boolean memHit = drawable != null && drawable.getBitmap() != null;

        // The flow recorder is optional; when present, it is told about every lookup, hit or miss.
        if (Phenix.getInstance().getImageFlowRecorder() != null) {
            Phenix.getInstance().getImageFlowRecorder().onCompleteLookupMem(memHit,request.cacheKey.getFixedUrl(),request.cacheKey.getTag());
        }
        if (memHit) {
            if (request.drawableListener != null) {			//完全在内存命中
                Log.v(Phenix.TAG,"fetch drawable from mem cache url:" + request.url);
                ImageResult2 result = new ImageResult2(request.taskHandle);
                result.setDrawable(drawable);
                result.setFromMemory(true);		// 告诉drawableListener是从memory拿到的
                result.setFinished(true);
                result.setUrl(request.url);
                request.drawableListener.onResult(result);
            }
        } else {
            // This fires on every miss, even when a download follows, so it signals a memory miss
            // rather than a final failure.
            if (request.failureListener != null) {
                EmptyResult realResult = new EmptyResult(request.taskHandle);
                request.failureListener.onResult(realResult);	//拿不到drawable也要返回正确的result
            }
            if (request.onlyCheckMemCache) {
                Log.v(Phenix.TAG,"only check memory cache and missed: " + request.url);
            } else {			//同时查找placeholder
                String placeholder = request.getPlaceholderUrl();
                if (!TextUtils.isEmpty(placeholder)) {
                    Log.d(Phenix.DEBUG_TAG,"start to fetch placeholder drawable from memory cache:" + placeholder);
                    // The placeholder lookup starts before the download is submitted and answers
                    // through PlaceholderCallback.
                    request.memCache.get(ImageRequest.normalizeUrl(placeholder),new PlaceholderCallback(this, placeholder));
                }
                // A non-null task means a dispatcher task is already stored on this handle, so
                // calling start() again does not submit the same request twice.
                if (request.taskHandle.request == null) {
                    Log.v(Phenix.TAG,  "downloading: submit" + request.url);
                    request.taskHandle.request = Phenix.getInstance().getDispatcher()
                            .submit(request);		// 如果mem cache miss，就去下载了
                } else {
                    Log.v(Phenix.TAG, "already downloading:" + request.url);
                }
            }
        }
    }
}
