/*
 * Event handler that, for each message it gets, dismisses the detail activity's dialog once the
 * activity no longer reports itself as enabled.
 */
package unnamed;

import com.taobao.cun.bundle.agent.AgentMessage;
import com.taobao.cun.bundle.detail.activity.BizDetailActivity;

public class ActivityStateListener implements EventHandler2 {

	final BizDetailActivity activity;

	public ActivityStateListener(BizDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessage(Prioritized message) {
		// The cast assumes only AgentMessage events arrive here; any other Prioritized type throws
		// ClassCastException.
		handleAgentMessage((AgentMessage) message);
	}

	public void handleAgentMessage(AgentMessage msg) {
		if (!BizDetailActivity.isEnabled(activity)) {
			BizDetailActivity.dismissDialog(activity);
		}
	}
}
