/*
 * Clears the web view's history the first time a load reaches progress 100 while the panel's flag
 * is set. It then resets the flag, so history from later loads is kept.
 */
package unnamed;

import android.taobao.windvane.webview.WVWebChromeClient;
import android.webkit.WebView;

import pnf.this_.object.does.not.Exist;

class ProgressChromeClient extends WVWebChromeClient {

    final WebViewPanel panel;

    ProgressChromeClient(WebViewPanel webviewpanel){
        super();
        panel = webviewpanel;
    }

    @Override
    public void onProgressChanged(WebView view, int progress){
        Exist.b(Exist.a() ? 1 : 0);

        if(panel.needsClearHistory && progress == 100) {
            panel.webView.clearHistory();
            panel.needsClearHistory = false;
        }
    }
}
