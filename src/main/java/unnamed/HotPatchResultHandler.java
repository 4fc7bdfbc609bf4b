/*
 * Result listener for the hot patch download that RecoveryHelper starts. Both start and stop end
 * the app in the same way: they relaunch it through helper.restartApp when restartManually is set,
 * and otherwise kill the current process with no relaunch.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

class HotPatchResultHandler
    implements Lifecycle2 {

    final RecoveryHelper helper;
    final boolean restartManually;
    final Context context;

    HotPatchResultHandler(RecoveryHelper recoveryhelper, boolean flag, Context context) {
        helper = recoveryhelper;
        restartManually = flag;
        this.context = context;
    }

    @Override
    public void start() {
        if (restartManually) {
            helper.restartApp(context);
        } else {
            Process.killProcess(Process.myPid());
        }
    }

    @Override
    public void stop() {
        if (restartManually) {
            helper.restartApp(context);
        } else {
            Process.killProcess(Process.myPid());
        }
    }
}
