/*
 * Returns cached CPU facts from the default shared preferences. On a cache miss it starts the
 * matching background probe and returns a placeholder at once, so the real value only appears on a
 * later call after the probe has stored it.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import pnf.this_.object.does.not.Exist;

public class CpuInfoUtils {
    public static String getCpuFrequence(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        String strCpuFrequence = PreferenceManager.getDefaultSharedPreferences(context).getString("detail_CpuFrequence", "null");
        if (!"null".equals(strCpuFrequence)) {
            return strCpuFrequence;
        }
        // Each miss starts a new CpuFreqReader, so repeated calls before the first one finishes
        // start several probes.
        probeCpuFrequence(context);
        return "N/A";
    }

    public static int getCpuCoreCount(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        int cpuNumCoresTmp = PreferenceManager.getDefaultSharedPreferences(context).getInt("detail_CpuNumCores", 0);
        // 0 means not yet counted, so this returns 1 until CpuCoreCounter stores a count.
        if (cpuNumCoresTmp != 0) {
            return cpuNumCoresTmp;
        }
        probeCpuCoreCount(context);
        return 1;
    }

    private static void probeCpuFrequence(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        new CpuFreqReader(context).execute(new Void[0]);
    }

    private static void probeCpuCoreCount(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        new CpuCoreCounter(context).execute(new Void[0]);
    }
}
