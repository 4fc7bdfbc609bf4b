/*
 * Refreshes the agent activity when the personal service call returns; the success flag is
 * ignored, so a failed call refreshes too.
 */
package unnamed;

import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;

public class AgentRefreshCallback implements PersonalProxy.ServiceCallback {
    final AgentActivity activity;

    public AgentRefreshCallback(AgentActivity activity) {
        this.activity = activity;
    }

    @Override public void onResult(boolean success) {
        AgentActivity.refresh(this.activity);
    }
}
