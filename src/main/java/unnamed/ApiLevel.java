package unnamed;

import android.os.Build;

/**
 * Platform level checks for BrowserUtils: the action bar overlay feature needs Honeycomb.
 */
public class ApiLevel {

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
