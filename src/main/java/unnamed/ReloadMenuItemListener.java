package unnamed;

import android.view.MenuItem;

import com.taobao.android.SimpleBrowserActivity;

public class ReloadMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final SimpleBrowserActivity browserActivity;

    public ReloadMenuItemListener(SimpleBrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the web view is checked for null. The fragment returned by getWebViewFragment must
        // exist.
        if (SimpleBrowserActivity.getWebViewFragment(this.browserActivity).getWebView() != null) {
            SimpleBrowserActivity.getWebViewFragment(this.browserActivity).getWebView().reload();
        }
        // Returns true, marking the click as consumed, even when there was no web view to reload.
        return true;
    }
}
