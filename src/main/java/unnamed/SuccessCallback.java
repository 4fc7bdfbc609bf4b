/*
 * Success handler for the player install that records the stat "sdk_vdls" and then calls
 * CoreSettings.loadPlayer with the stored context.
 */
package unnamed;

import android.content.Context;
import android.webkit.ValueCallback;

final class SuccessCallback implements ValueCallback {
    final Context context;

    SuccessCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceiveValue(Object value) {
        Stats.instance.record("sdk_vdls");
        CoreSettings.loadPlayer(this.context);
    }
}
