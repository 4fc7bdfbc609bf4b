/*
 * When the dialog is cancelled, cancels the request parameter object it was given and then
 * finishes the agent activity, the same as AgentBindCancelListener.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;
import com.taobao.cun.network.BaseProxy;

public class ProxyCancelListener implements DialogInterface.OnCancelListener {
    final AgentActivity activity;
    final BaseProxy.Param callback;

    public ProxyCancelListener(AgentActivity activity, BaseProxy.Param callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override public void onCancel (DialogInterface dialog) {
        this.callback.cancel();
        this.activity.finish();
    }
}
