/*
 * On click, sends empty message 1105 to the web view's out handler, but only when built with
 * enabled true and when a handler exists; otherwise the click is ignored.
 */
package unnamed;

import android.view.View;

import com.taobao.browser.BrowserHybridWebView;

public class WebViewClickListener implements View.OnClickListener{

	final BrowserHybridWebView webView;
	final boolean enabled;
    public WebViewClickListener(BrowserHybridWebView webView,boolean enabled){
        this.webView=webView;
        this.enabled=enabled;
	}
	
	@Override
	public void onClick(View v) {
        if (enabled) {
            if (webView.getOutHandler() != null) {
                webView.getOutHandler().sendEmptyMessage(1105);
            }
        }
	}

}
