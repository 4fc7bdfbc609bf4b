/*
 * Handles an EventMessage result for the agent activity: waiting is turned off first, then only
 * TYPE_SUCCESS refreshes, while every other type closes the activity.
 */
package unnamed;

import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;

public class AgentResultListener implements EventHandler2 {
    final AgentActivity activity;

    public AgentResultListener(AgentActivity activity) {
        this.activity = activity;
    }

    @Override public void handle(Prioritized event) {
        // Any event that is not an EventMessage fails this cast.
        this.handleResult((EventMessage) event);
    }

    public void handleResult(EventMessage event) {
        AgentActivity.setWaiting(this.activity, false);
        if (event.type == EventMessage.TYPE_SUCCESS) {
            AgentActivity.refresh(this.activity);
        } else {
            this.activity.finish();
        }
    }
}
