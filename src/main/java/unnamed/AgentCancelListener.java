/*
 * Closes the agent activity when its dialog is cancelled; unlike the listeners that hold a request
 * parameter, it cancels nothing first.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;

public class AgentCancelListener implements DialogInterface.OnCancelListener {
    final AgentActivity activity;

    public AgentCancelListener(AgentActivity activity) {
        this.activity = activity;
    }

    @Override public void onCancel (DialogInterface dialog) {
        this.activity.finish();
    }
}
