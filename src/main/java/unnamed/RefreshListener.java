/*
 * Reloads the activity's web view whenever the swipe-to-refresh gesture fires. WebClient clears
 * the refreshing indicator when the next page load starts.
 */
package unnamed;

import com.taobao.cun.bundle.framework.extension.WebActivity;
import com.taobao.cun.ui.refreshlayout.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WebActivity activity;

    public RefreshListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.webView.reload();
    }
}
