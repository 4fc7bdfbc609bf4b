/*
 * Crash-caught listener type whose static clearCrashFlag stores is_crash = false in the private
 * last_crash preferences, using commit so the write finishes before it returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.motu.crashreporter.IUTCrashCaughtListener;

public class CrashFlagListener
    implements IUTCrashCaughtListener {

    public CrashFlagListener() {
    }

    public static void clearCrashFlag(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("last_crash", 0).edit();
        editor.putBoolean("is_crash", false);
        editor.commit();
    }
}
