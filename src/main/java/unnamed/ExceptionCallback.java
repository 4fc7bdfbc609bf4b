/*
 * Handler that, for up to three calls, schedules the loader to start again on the main thread
 * after sixty seconds.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

final class ExceptionCallback implements ValueCallback {
    private int retriesLeft = 3;

    @Override
    public final void onReceiveValue(Object value) {
        CoreLoader loader = (CoreLoader) value;
        // Post-decrement lets calls see 3, 2 and 1, so the fourth and later calls do nothing.
        if (retriesLeft-- > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new ExceptionRetryTask(this, loader), 60000);
        }
    }

}
