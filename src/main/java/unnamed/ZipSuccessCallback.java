/*
 * Unzip-success handler that only records the stat "sdk_vzs".
 */
package unnamed;

import android.webkit.ValueCallback;

final class ZipSuccessCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        Stats.instance.record("sdk_vzs");
    }
}
