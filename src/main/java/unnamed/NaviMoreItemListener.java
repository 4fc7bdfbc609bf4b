/*
 * Forwards a click on a navigation-bar more item to the page as a TBNaviBar.moreItem.clicked
 * event.
 */
package unnamed;

import android.view.MenuItem;

import com.taobao.browser.BrowserActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NaviMoreItemListener implements MenuItem.OnMenuItemClickListener{
	final BrowserActivity activity;
	public NaviMoreItemListener(BrowserActivity activity){
		this.activity=activity;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
        // The index comes from the item's intent extra; for example, index 2 gives {"index":2}.
        // With no intent or a negative index, the payload is {}.
        int index = -1;
        JSONObject param = new JSONObject();
        if (item.getIntent() != null) {
            index = item.getIntent().getIntExtra("index", -1);
        }
        if (index >= 0) {
            try {
                param.put("index", index);
            } catch (JSONException e) {
            }
        }
        if(BrowserActivity.getWVCallBackContext(activity) != null){
            BrowserActivity.getWVCallBackContext(activity).fireEvent(
                    "TBNaviBar.moreItem.clicked", param.toString());
        }
        // The click is consumed even when no callback context exists.
        return true;	
	}

}
