/*
 * Listens for tab index changes and finishes the agent activity when the new index is 2 or 3; any
 * other index leaves it open.
 */
package unnamed;

import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;

public class AgentStatusListener implements EventHandler2 {
    final AgentActivity activity;

    public AgentStatusListener(AgentActivity activity) {
        this.activity = activity;
    }

    @Override public void handle(Prioritized event) {
        this.handleStatus((TabIndexEvent) event);
    }

    public void handleStatus(TabIndexEvent event) {
        if (event.getIndex() == 2 || event.getIndex() == 3) {
            this.activity.finish();
        }
    }
}
