/*
 * Clears the activity's waiting state on each StatusEvent, then refreshes on status 0 and finishes
 * the activity otherwise.
 */
package unnamed;

import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;

public class AgentDomResultListener implements EventHandler2 {
    final AgentActivity activity;

    public AgentDomResultListener(AgentActivity activity) {
        this.activity = activity;
    }

    @Override public void handle(Prioritized event) {
        // The cast fails for any event that is not a StatusEvent.
        this.handleResult((StatusEvent) event);
    }

    public void handleResult(StatusEvent result) {
        AgentActivity.setWaiting(this.activity, false);
        if (result.isStatus(0)) {
            AgentActivity.refresh(this.activity);
        } else {
            this.activity.finish();
        }
    }
}
