/*
 * Starts a background deletion of all conversations behind a progress dialog, and ignores clicks
 * while the activity's sync-thread slot is occupied.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmSetActivity;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

public class DeleteConversationClickListener implements View.OnClickListener {
    final AtmSetActivity activity;

    public DeleteConversationClickListener(AtmSetActivity atmSetActivity) {
        this.activity = atmSetActivity;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (AtmSetActivity.getSyncThread(this.activity) == null) {
            ProgressDialog progressDialog = DialogUtils.showProgress(this.activity, "", this.activity.getString(R.string.delete_conversation), null);
            Thread thread = new Thread(new DeleteConversationTask(this, progressDialog));
            // The thread is stored before it starts, so a fast second click already finds the slot
            // filled; DeleteConversationTask clears the slot when it finishes.
            AtmSetActivity.setSyncThread(this.activity, thread);
            thread.start();
        }
    }
}
