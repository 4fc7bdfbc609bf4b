/*
 * Handles a memory-cache miss for an ImageUrlFeature by logging it and, when callbacks are
 * enabled, dispatching a null result with false, where the failure handler passes true.
 */
package unnamed;

import android.util.Log;

import pnf.this_.object.does.not.Exist;

class MemCacheMissHandler2 implements ResultCallback3 {
    final ImageUrlFeature loader;

    MemCacheMissHandler2(ImageUrlFeature loader) {
        this.loader = loader;
    }

    @Override
    public boolean onResult(ImageEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        return handleMemCacheMiss((EmptyResult) event);
    }

    public boolean handleMemCacheMiss(EmptyResult memCacheMissPhenixEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        Log.v("phenix", "!!! MemCacheMissPhenixEvent _onHappen" + ImageUrlFeature.getLogTag(this.loader) + "url:" + ImageUrlFeature.getUrl(this.loader));
        if (ImageUrlFeature.isCallbackEnabled(this.loader)) {
            ImageUrlFeature.dispatchResult(this.loader, null, false);
        }
        // Always returns false and leaves the loader's state and listener untouched, unlike the
        // failure handler.
        return false;
    }
}
