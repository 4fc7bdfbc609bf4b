/*
 * Runs the activity's stored link script as a javascript: URL, so "doIt()" becomes
 * "javascript:doIt()". The click is handled only when the script is non-empty and a web view
 * exists.
 */
package unnamed;

import android.text.TextUtils;
import android.view.MenuItem;

import com.taobao.browser.BrowserActivity;

public class RunJsMenuListener implements MenuItem.OnMenuItemClickListener{
	
	final BrowserActivity activity;
	public RunJsMenuListener(BrowserActivity activity){
		this.activity=activity;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		boolean result = false;
		if (!TextUtils.isEmpty(BrowserActivity.getLinkOnClick(activity)) && BrowserActivity.getWebView(activity) != null) {
			BrowserActivity.getWebView(activity).loadUrl("javascript:"+BrowserActivity.getLinkOnClick(activity));
			result = true;
		}
		return result;	
	}

}
