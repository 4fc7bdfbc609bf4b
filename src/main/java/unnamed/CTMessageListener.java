/*
 * Agent-message handler for the CT detail screen that dismisses the screen's dialog while the
 * activity's enabled flag is false.
 */
package unnamed;

import com.taobao.cun.bundle.agent.AgentMessage;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;

public class CTMessageListener implements EventHandler2 {

	final CTDetailActivity activity;

	public CTMessageListener(CTDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessage(Prioritized message) {
		// Any event that is not an AgentMessage fails this cast.
		handleAgentMessage((AgentMessage) message);
	}

	public void handleAgentMessage(AgentMessage msg) {
		if (!activity.enabled) {
			activity.dismissDialog();
		}
	}
}
