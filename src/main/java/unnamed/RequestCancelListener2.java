/*
 * Cancel handler for the detail activity's dialog that cancels the associated request when the
 * user cancels the dialog; a plain dismiss does not trigger it.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.cun.bundle.detail.activity.BizDetailActivity;
import com.taobao.cun.network.BaseProxy;

public class RequestCancelListener2 implements DialogInterface.OnCancelListener {

	final BizDetailActivity activity;
	final BaseProxy.Param request;

	public RequestCancelListener2(BizDetailActivity activity, BaseProxy.Param request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void onCancel(DialogInterface arg0) {
		request.cancel();
	}
}
