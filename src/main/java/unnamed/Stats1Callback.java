/*
 * Stats handler for the player install whose value is an array with an Integer code in the first
 * element. Codes 1 to 5 set CoreSettings flags 1024, 2048, 4096, 16384 and 65536. Codes 6 to 9
 * store the Integer from the second element under sdk_ecur1, sdk_ecdl1, sdk_ecv1 and sdk_ecuz1,
 * and any other code does nothing.
 */
package unnamed;

import android.webkit.ValueCallback;

final class Stats1Callback implements ValueCallback<Object[]> {

    @Override
    public final void onReceiveValue(Object[] value) {
        Object[] obj = value;
        // The first element must be an Integer, or the cast throws before any case is chosen.
        switch ((Integer) obj[0]) {
            case 1:
                CoreSettings.setFlag(1024);
                return;
            case 2:
                CoreSettings.setFlag(2048);
                return;
            case 3:
                CoreSettings.setFlag(4096);
                return;
            case 4:
                CoreSettings.setFlag(16384);
                return;
            case 5:
                CoreSettings.setFlag(65536);
                return;
            case 6:
                CoreSettings.statCodes.put("sdk_ecur1", (Integer) obj[1]);
                return;
            case 7:
                CoreSettings.statCodes.put("sdk_ecdl1", (Integer) obj[1]);
                return;
            case 8:
                CoreSettings.statCodes.put("sdk_ecv1", (Integer) obj[1]);
                return;
            case 9:
                // Code 9 breaks instead of returning, so it reaches the put after the switch; for
                // example, {9, 5} stores 5 under sdk_ecuz1.
                break;
            default:
                return;
        }
        CoreSettings.statCodes.put("sdk_ecuz1", (Integer) obj[1]);
    }
}
