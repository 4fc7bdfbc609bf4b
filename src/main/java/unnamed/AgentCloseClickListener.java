/*
 * Click handler for a close control: any click on the attached view finishes the agent activity,
 * with no other cleanup.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;

public class AgentCloseClickListener implements View.OnClickListener {
    final AgentActivity activity;

    public AgentCloseClickListener(AgentActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        this.activity.finish();
    }
}
