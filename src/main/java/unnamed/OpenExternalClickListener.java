/*
 * On click, opens the stored URL in whatever activity handles ACTION_VIEW, started from the web
 * view's host context.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taobao.browser.BrowserHybridWebView;

public class OpenExternalClickListener implements View.OnClickListener{
	
	final BrowserHybridWebView webView;
	final String url;
	
	public OpenExternalClickListener(BrowserHybridWebView webView,String url){
		this.webView=webView;
		this.url=url;
	}
	
	@Override
	public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK is required when the host context is not an Activity. If no
            // app handles the URI, the exception is caught and the click does nothing.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BrowserHybridWebView.getHostContext(webView).startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
	}

}
