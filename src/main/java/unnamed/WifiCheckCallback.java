/*
 * Check handler that throws when the caller's condition returns false, which stops that step of
 * the load; a null condition always passes.
 */
package unnamed;

import android.webkit.ValueCallback;

import java.util.concurrent.Callable;

final class WifiCheckCallback implements ValueCallback {
    final Callable condition;

    WifiCheckCallback(Callable condition) {
        this.condition = condition;
    }

    @Override
    public final void onReceiveValue(Object value) {

        try {
            // The result of call is cast to Boolean and unboxed, so a null or non-Boolean result
            // also throws.
            if ((this.condition != null) && (!((Boolean) this.condition.call()).booleanValue())) {
                throw new RuntimeException("Update should be in wifi network.");
            }

        } catch (Exception e) {
            // Every exception, including the one thrown just above and any from call, is wrapped
            // in a new RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
