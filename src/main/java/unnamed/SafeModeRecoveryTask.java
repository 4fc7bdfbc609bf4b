/*
 * Background task that calls the activity's RecoveryHelper.restoreAfterCrash with cache clearing
 * and manual restart enabled, so both recovery paths end in a relaunch.
 */
package unnamed;

import android.taobao.safemode.SafeModeActivity;

public class SafeModeRecoveryTask extends BackgroundTaskRunner.NamedTask
{
    final SafeModeActivity activity;

    public SafeModeRecoveryTask(SafeModeActivity a, String name)
    {
        super(name);
        activity = a;
    }

    @Override
    public void run()
    {
        SafeModeActivity.getRecoveryHelper(activity).restoreAfterCrash(
                activity, true, true
            );
    }
}
