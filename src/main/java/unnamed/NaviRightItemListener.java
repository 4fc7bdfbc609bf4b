/*
 * Fires TBNaviBar.rightItem.clicked with an empty JSON object to the page. The click counts as
 * consumed even when no callback context is available.
 */
package unnamed;

import android.view.MenuItem;

import com.taobao.browser.BrowserActivity;

public class NaviRightItemListener implements MenuItem.OnMenuItemClickListener{

	final BrowserActivity activity;
			
	public NaviRightItemListener(BrowserActivity activity){
		this.activity=activity;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
        if (BrowserActivity.getWVCallBackContext(activity) != null) {
            BrowserActivity.getWVCallBackContext(activity).fireEvent(
                    "TBNaviBar.rightItem.clicked", "{}");
        }
        return true;	
	}

}
