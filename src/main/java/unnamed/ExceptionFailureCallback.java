/*
 * Failure handler that casts the value to a CoreLoader and calls its cleanUp.
 */
package unnamed;

import android.webkit.ValueCallback;

final class ExceptionFailureCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        CoreLoader loader = (CoreLoader)value;
        loader.cleanUp();
    }
}
