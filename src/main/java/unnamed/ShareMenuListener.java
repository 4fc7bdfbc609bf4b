/*
 * Passes the activity's action-button URL, title and bitmap to BrowserViewUtils.share, and always
 * consumes the click.
 */
package unnamed;

import android.view.MenuItem;

import com.taobao.browser.BrowserActivity;

public class ShareMenuListener implements MenuItem.OnMenuItemClickListener{
	
	final BrowserActivity activity;

	public ShareMenuListener(BrowserActivity activity){
		this.activity=activity;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		BrowserViewUtils.share(activity, BrowserActivity.getActionButtonUrl(activity), BrowserActivity.getActionButtonTitle(activity), BrowserActivity.getActionButtonBitmap(activity));
		return true;	
	}

}
