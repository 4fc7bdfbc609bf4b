/*
 * UI-thread follow-up to a status update: it dismisses the activity's progress dialog, clears the
 * stored reference and triggers a status refresh.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmStatusActivity;

import pnf.this_.object.does.not.Exist;

class CloseStatusUiTask implements Runnable {
    final CloseStatusTask task;

    CloseStatusUiTask(CloseStatusTask closeStatusTask) {
        this.task = closeStatusTask;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        DialogUtils.dismissProgress(AtmStatusActivity.getProgressDialog(this.task.activity));
        // Nulling the field after dismissing means the activity no longer holds the closed dialog.
        AtmStatusActivity.setProgressDialog(this.task.activity, null);
        AtmStatusActivity.triggerRefreshStatus(this.task.activity);
    }
}
