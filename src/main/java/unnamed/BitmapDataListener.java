/*
 * On a 200 result with a non-empty body, decodes the bytes into a bitmap, stores it as the
 * activity's custom icon, and asks the activity to rebuild its options menu.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.taobao.apirequest.ApiResult;
import android.taobao.apirequest.AsyncDataListener;

import com.taobao.browser.BrowserActivity;

public class BitmapDataListener implements AsyncDataListener {

    final BrowserActivity activity;
    public BitmapDataListener(BrowserActivity activity){
    	this.activity=activity;
    }
	@Override
	public void onDataArrive(ApiResult result) {
        byte[] data = result.getBytedata();
        if (result.getResultCode() == 200 && data != null && data.length > 0) {
            BrowserActivity.setCustomIcon(activity, BitmapFactory.decodeByteArray(data, 0, data.length));
            // decodeByteArray returns null for bytes it cannot decode, so the menu is invalidated
            // only when a bitmap was produced.
            if (BrowserActivity.getCustomIcon(activity) != null) {
                activity.supportInvalidateOptionsMenu();
            }
        }	
	}
	@Override
	public void onProgress(String key, int progress, int total) {
		
	}

}
