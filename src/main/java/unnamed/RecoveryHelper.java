/*
 * Recovers the app after a crash. restoreAfterCrash restores timestamp state and can delete the
 * app cache. When hot patching is unsupported it then ends the process at once. Otherwise it
 * registers the CDN statistics and result listeners and starts a CDN hot patch query, and the
 * result handler ends the process. restartApp resets the crash flag, relaunches the app's launch
 * activity and then kills the current process.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.taobao.safemode.UTCrashCaughtListner;

import com.taobao.tao.Globals;
import com.taobao.tao.timestamp.TimeStampManager;
import com.taobao.tao.purchase.tools.AppCacheCleaner;
import com.taobao.updatecenter.hotpatch.HotPatchManager;

public class RecoveryHelper {
    public void restoreAfterCrash(Context context, boolean clearFileCache, boolean restartManually) {
        TimeStampManager.instance().restore(context.getApplicationContext());
        if (clearFileCache) {
            AppCacheCleaner.deleteCache(context.getApplicationContext());
        }
        if (!HotPatchSupport.isSupported(Globals.getApplication())) {
            if (restartManually) {
                restartApp(context);
            } else {
                Process.killProcess(Process.myPid());
            }
        } else {
            HotPatchManager.getInstance().setIStatisticCDNListener(new CdnStatisticsListener(this, context));
            HotPatchManager.getInstance().setDownloadResultListener(new HotPatchResultHandler(this, restartManually, context));
            HotPatchManager.getInstance().queryHotpatchByCDN();
        }
    }

    public void restartApp(Context context) {
        UTCrashCaughtListner.resetCrashFlag(context.getApplicationContext());
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The relaunch is requested before the kill; in the reverse order the process would die
        // before asking for the new activity.
        context.startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
