/*
 * Hides the error view and shows the refresh layout. WebClient posts this 100 ms after a page
 * finishes without a load error.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.framework.extension.WebActivity;

class ShowContentRunnable implements Runnable {
    final WebClient client;

    ShowContentRunnable(WebClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        WebActivity.getErrorView(this.client.activity).setVisibility(View.GONE);
        WebActivity.getRefreshLayout(this.client.activity).setVisibility(View.VISIBLE);
    }
}
