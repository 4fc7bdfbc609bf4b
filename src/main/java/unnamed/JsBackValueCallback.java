/*
 * Handles the value a page returns for a back press. Unless the value is false, the page receives
 * a wvBackClickEvent. If it is false, a back key event is run through the shell input command and
 * the activity's ignore-back-key flag is set.
 */
package unnamed;

import android.view.KeyEvent;
import android.webkit.ValueCallback;

import com.taobao.browser.BrowserActivity;

import java.io.IOException;

public class JsBackValueCallback implements ValueCallback {
	final BrowserActivity activity;
    public JsBackValueCallback(BrowserActivity activity){
    	this.activity=activity;
    }
	@Override
	public void onReceiveValue(Object value) {
		String s = (String)value;
		handleBackResult(s);
	}
    public void handleBackResult(String s){
        // Quotes are stripped because script results arrive JSON-encoded. Any value other than
        // false, including an empty string, counts as an override.
        s = s.replace("\"", "");
        s = s.replace("'", "");
        boolean isOverride = !"false".equals(s);
        if (isOverride) {
            BrowserActivity.getWebView(activity).getWVCallBackContext().fireEvent("wvBackClickEvent","{}");
            return;
        } else {
            Runtime runtime=Runtime.getRuntime();
            try {
                Process process = runtime.exec("input keyevent "+KeyEvent.KEYCODE_BACK);
                process.getOutputStream().close();
                process.getInputStream().close();
                process.getErrorStream().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            BrowserActivity.setIgnoreBackKey(activity,true);
        }
    }
}
