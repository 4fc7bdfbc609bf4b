/*
 * Begin-unzip handler that records "sdk_vz" and sets CoreSettings flag 8192.
 */
package unnamed;

import android.webkit.ValueCallback;

final class UnzipCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        Stats.instance.record("sdk_vz");
        CoreSettings.setFlag(8192);
    }
}
