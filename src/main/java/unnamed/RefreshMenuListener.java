/*
 * Reloads the web view only when the loading view exists and is hidden. Before reloading, it
 * records a button click for the page and fires WV.Event.Page.Refresh.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.taobao.browser.BrowserActivity;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

public class RefreshMenuListener implements MenuItem.OnMenuItemClickListener{
	
	final BrowserActivity activity;
    public RefreshMenuListener(BrowserActivity activity){
    	this.activity=activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean result = false;
        if (BrowserActivity.getLoadingView(activity) != null && BrowserActivity.getLoadingView(activity).getVisibility() != View.VISIBLE) {
            TBS.Adv.ctrlClickedOnPage(BrowserActivity.getPageName(activity), CT.Button, "RefreshWebView");
            if (BrowserActivity.getWebView(activity) != null) {
                BrowserActivity.getWebView(activity).getWVCallBackContext().fireEvent("WV.Event.Page.Refresh");
                BrowserActivity.getWebView(activity).reload();
            }
            // The click counts as handled whenever the loading-view check passes, even if the web
            // view is null and nothing reloads. While the loading view shows, false is returned.
            result = true;
        }
        return result;	
    }

}
