/*
 * On click, opens the address entrance page through DetailBundle with no extra data, then finishes
 * the agent activity so it leaves the back stack.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;

public class AgentEntranceClickListener implements View.OnClickListener {
    final AgentActivity activity;

    public AgentEntranceClickListener(AgentActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        DetailBundle.getInstance().open(this.activity, "address_entrance", null);
        this.activity.finish();
    }
}
