/*
 * Task that asks the UpdateChecker service, if HomeBundle has one registered, to check for an
 * update for the activity with its flag set to false; otherwise it does nothing.
 */
package unnamed;

import com.taobao.cun.bundle.home.HomeActivity;

/**
 * 显示Dialog任务
 */
public class ShowHomeDialogTask implements Runnable {

    final HomeActivity activity;

    public ShowHomeDialogTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //检查版本更新
        final UpdateChecker updateChecker = HomeBundle.getInstance().getService(UpdateChecker.class);
        if (updateChecker != null) {
            updateChecker.checkUpdate(activity, false);
        }
    }
}
