/*
 * Cancel handler for the loading dialog of a SelfProfileInputActivity request: cancelling the
 * dialog first cancels the request and then dismisses the progress dialog stored on the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.cun.bundle.addressmanager.activity.SelfProfileInputActivity;
import com.taobao.cun.network.BaseProxy;

/**
 * 取消请求
 */
public class RequestCancelListener implements DialogInterface.OnCancelListener {
    final SelfProfileInputActivity activity;
    final BaseProxy.Param request;

    public RequestCancelListener(SelfProfileInputActivity activity, BaseProxy.Param request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.cancel();
        SelfProfileInputActivity.getProgressDialog(activity).dismiss();
    }
}
