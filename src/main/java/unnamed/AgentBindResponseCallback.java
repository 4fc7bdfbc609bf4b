/*
 * Handles the reply to an agent bind request. Success refreshes the activity, three business error
 * codes each lead the user to a next step, and any other failure shows an error toast and closes
 * the screen.
 */
package unnamed;

import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.bundle.detail.R;

public class AgentBindResponseCallback implements CommissionService.Callback {
    final AgentActivity activity;

    public AgentBindResponseCallback(AgentActivity activity) {
        this.activity = activity;
    }

    @Override public void onResult(Object request) {
        BaseProxy.RequestTask blockRequest = (BaseProxy.RequestTask) request;

        // Runs on every reply before the branch, so this flag change applies on success and on
        // every failure path.
        AgentActivity.maskFlags(this.activity, -17);
        if (blockRequest.isSuccess()) {
            AgentActivity.refresh(this.activity);
        } else if ("FAIL_BIZ_NO_BIND_STATION".equals(blockRequest.getRetCode())) {
            // No bound station: the address entrance page opens and 4 is passed to both addFlags
            // and markFlag.
            DetailBundle.getInstance().open(this.activity, "address_entrance");
            AgentActivity.addFlags(this.activity, 4);
            AgentActivity.markFlag(this.activity, 4);
        } else if ("FAIL_BIZ_NO_AGENT".equals(blockRequest.getRetCode())) {
            // The no-agent and outside-area codes both show a dialog with the server message; only
            // the action label string differs.
            AgentActivity.showDialog(this.activity, StringUtils2.nullToEmpty(blockRequest.getErrorMessage()), this.activity.getString(R.string.rebind_station));
        } else if ("FAIL_BIZ_NO_WITHIN_STATION_AREA".equals(blockRequest.getRetCode())) {
            AgentActivity.showDialog(this.activity, StringUtils2.nullToEmpty(blockRequest.getErrorMessage()), this.activity.getString(R.string.goto_fix));
        } else {
            // The network-exception string is the default for a blank server message, and the
            // activity is then finished.
            DialogHelper.showImageTextToast(this.activity, R.drawable.toast_error, StringUtils2.defaultIfBlank(blockRequest.getErrorMessage(), this.activity.getString(R.string.exception_network)));
            this.activity.finish();
        }
    }
}
