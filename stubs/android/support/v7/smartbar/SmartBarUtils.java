/*
 * Stand-in for the Smart Bar helper (android.support.v7.smartbar.SmartBarUtils): a() tells whether
 * the device has a Smart Bar, which such devices report through a static Build.hasSmartBar().
 */
package android.support.v7.smartbar;

import android.os.Build;

public class SmartBarUtils {
    public static boolean a() {
        try {
            return (Boolean) Build.class.getMethod("hasSmartBar").invoke(null);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return false;
        }
    }
}
