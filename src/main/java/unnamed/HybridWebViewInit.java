/*
 * Subclass of the web view's inner HybridBase that also keeps the BrowserHybridWebView it was
 * built for.
 */
package unnamed;

import android.content.Context;

import com.taobao.browser.BrowserHybridWebView;

public class HybridWebViewInit extends BrowserHybridWebView.HybridBase{
	
	final BrowserHybridWebView webView;

	public HybridWebViewInit(BrowserHybridWebView webView,Context context){
        // HybridBase is an inner class of BrowserHybridWebView
        webView.super(context);
        this.webView=webView;
	}
	
	
}
