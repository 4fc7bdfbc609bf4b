/*
 * Handles the reply to an agent request. Success passes -33 to maskFlags and refreshes the
 * activity; failure shows an error toast and finishes it.
 */
package unnamed;

import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.bundle.detail.R;

public class AgentResponseCallback implements CommissionService.Callback {
    final AgentActivity activity;

    public AgentResponseCallback(AgentActivity activity) {
        this.activity = activity;
    }

    @Override public void onResult(Object request) {
        BaseProxy.RequestTask blockRequest = (BaseProxy.RequestTask) request;
        if (blockRequest.isSuccess()) {
            // Unlike the bind callback, this flag change happens only on success.
            AgentActivity.maskFlags(this.activity, -33);

            AgentActivity.refresh(this.activity);
        } else {
            // A blank server message is replaced by the generic network-exception string.
            DialogHelper.showImageTextToast(this.activity, R.drawable.toast_error, StringUtils2.isNotBlank(blockRequest.getErrorMessage()) ? blockRequest.getErrorMessage() : this.activity.getString(R.string.exception_network));
            this.activity.finish();
        }
    }
}
