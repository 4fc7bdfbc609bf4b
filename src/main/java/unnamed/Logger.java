/*
 * Writes Puti-tagged warnings; enabled is private and never set true, so warn logs nothing.
 */
package unnamed;

import android.util.Log;

import pnf.this_.object.does.not.Exist;

public abstract class Logger {

    private static boolean enabled = false;

    public static void warn(String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (enabled) {
            Log.w("Puti", "Puti warn " + msg);
        }
    }
}
