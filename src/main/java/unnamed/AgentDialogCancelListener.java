/*
 * Finishes the agent activity when the dialog it listens to is cancelled; it acts like
 * AgentCancelListener and touches no pending request.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;

public class AgentDialogCancelListener implements DialogInterface.OnCancelListener {
    final AgentActivity activity;

    public AgentDialogCancelListener(AgentActivity activity) {
        this.activity = activity;
    }

    @Override public void onCancel (DialogInterface dialog) {
        this.activity.finish();
    }
}
