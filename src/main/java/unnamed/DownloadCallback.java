/*
 * Begin-download handler that records the stat key "sdk_vdl" and sets CoreSettings flag 32768.
 */
package unnamed;

import android.webkit.ValueCallback;

final class DownloadCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        Stats.instance.record("sdk_vdl");
        CoreSettings.setFlag(32768);
    }
}
