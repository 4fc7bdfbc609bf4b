/*
 * Reads the first CPU's maximum frequency on a background thread by running cat on its sysfs file.
 * It caches the first output line under "detail_CpuFrequence" in the default shared preferences,
 * the key CpuInfoUtils reads. Errors are logged, and the reader and the child process are released
 * whether the read succeeds or fails.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import pnf.this_.object.does.not.Exist;

final class CpuFreqReader extends AsyncTask<Void, Void, Void> {
    final Context context;

    CpuFreqReader(Context context) {
        this.context = context;
    }

    protected Void doInBackground(Void... params) {
        Exist.b(Exist.a() ? 1 : 0);
        return readCpuFrequency(params);
    }

    protected Void readCpuFrequency(Void... params) {
        Exist.b(Exist.a() ? 1 : 0);
        Process p = null;
        BufferedReader reader = null;
        try {
            String[] cmds = new String[]{"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            p = new ProcessBuilder(cmds).start();
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            // Only the first line is kept, stored as text exactly as printed. An empty or missing
            // line leaves any earlier cached value untouched.
            String cpuFreqTmp = reader.readLine();
            if (!TextUtils.isEmpty(cpuFreqTmp)) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString("detail_CpuFrequence", cpuFreqTmp);
                editor.commit();
            }
        } catch (Throwable e) {
            TrackLogger.logThrowable(e);
        } finally {
            IoUtils.closeQuietly(reader);
            if (p != null) {
                p.destroy();
            }
        }
        return null;
    }
}
