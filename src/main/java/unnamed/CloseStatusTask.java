/*
 * Runnable that sends a new status string to the session context, then posts a UI-thread task that
 * closes the progress dialog and refreshes the status.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmStatusActivity;

import pnf.this_.object.does.not.Exist;

public class CloseStatusTask implements Runnable {
    final AtmStatusActivity activity;
    final String status;

    public CloseStatusTask(AtmStatusActivity atmStatusActivity, String str) {
        this.activity = atmStatusActivity;
        this.status = str;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        AtmContext2.getSessionContext().updateStatus(this.status);
        // Views may only be touched on the UI thread, so the follow-up is posted there after
        // updateStatus returns.
        this.activity.runOnUiThread(new CloseStatusUiTask(this));
    }
}
