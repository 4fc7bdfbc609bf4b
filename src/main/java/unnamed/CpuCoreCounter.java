/*
 * Counts CPU core directories on a background thread and stores the count in the default shared
 * preferences under "detail_CpuNumCores", which is the key CpuInfoUtils reads on later calls. Any
 * failure is logged and otherwise ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.io.File;

import pnf.this_.object.does.not.Exist;

final class CpuCoreCounter extends AsyncTask<Void, Void, Void> {
    final Context context;

    CpuCoreCounter(Context context) {
        this.context = context;
    }

    protected Void doInBackground(Void... params) {
        Exist.b(Exist.a() ? 1 : 0);
        return countCpuCores(params);
    }

    protected Void countCpuCores(Void... params) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            // listFiles returns null when the directory can't be read, and then nothing is stored.
            // The filter keeps only single-digit names, so a device exposing cpu0 to cpu3 stores
            // 4.
            File[] cpuFiles = new File("/sys/devices/system/cpu/").listFiles(new CpuDirFilter(this));
            if (cpuFiles != null) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putInt("detail_CpuNumCores", cpuFiles.length);
                // commit writes synchronously, which blocks only this background thread.
                editor.commit();
            }
        } catch (Throwable e) {
            TrackLogger.logThrowable(e);
        }
        return null;
    }
}
