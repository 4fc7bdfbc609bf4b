/*
 * Retry handler for the error view.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.framework.extension.WebActivity;

/**
 *
 * A click listener that reloads the web page
 */
public class ReloadClickListener implements View.OnClickListener {
    final WebActivity activity;

    public ReloadClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The loading dialog is stored on the activity so that WebClient can dismiss it when the
        // page finishes or fails. The error flag is cleared after the reload so that
        // onPageFinished switches back to the content view.
        WebActivity.setLoadingDialog(activity, DialogHelper.showProgressDialog(activity, "",
                activity.getString(R.string.dlg_loading), null));
        activity.webView.reload();
        WebActivity.setLoadError(activity, false);
    }
}
