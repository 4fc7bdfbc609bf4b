/*
 * Stats handler for the core.jar install whose value is an array with an Integer code in the first
 * element. Codes 1 to 5 set CoreSettings flags 8, 16, 32, 128 and 512. Codes 6 to 9 store the
 * Integer from the second element under sdk_ecur0, sdk_ecdl0, sdk_ecv0 and sdk_ecuz0, and any
 * other code does nothing.
 */
package unnamed;

import android.webkit.ValueCallback;

final class Stats0Callback implements ValueCallback<Object[]> {

    @Override
    public final void onReceiveValue(Object[] value) {
        Object[] obj = value;
        // The first element must be an Integer, or the cast throws before any case is chosen.
        switch ((Integer) obj[0]) {
            case 1:
                CoreSettings.setFlag(8);
                return;
            case 2:
                CoreSettings.setFlag(16);
                return;
            case 3:
                CoreSettings.setFlag(32);
                return;
            case 4:
                CoreSettings.setFlag(128);
                return;
            case 5:
                CoreSettings.setFlag(512);
                return;
            case 6:
                CoreSettings.statCodes.put("sdk_ecur0", (Integer) obj[1]);
                return;
            case 7:
                CoreSettings.statCodes.put("sdk_ecdl0", (Integer) obj[1]);
                return;
            case 8:
                CoreSettings.statCodes.put("sdk_ecv0", (Integer) obj[1]);
                return;
            case 9:
                // Code 9 breaks instead of returning, so it reaches the put after the switch; for
                // example, {9, 3} stores 3 under sdk_ecuz0.
                break;
            default:
                return;
        }
        CoreSettings.statCodes.put("sdk_ecuz0", (Integer) obj[1]);
    }
}
