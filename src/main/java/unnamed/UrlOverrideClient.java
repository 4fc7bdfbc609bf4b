/*
 * Decides how the panel's web view handles navigation. An empty URL returns false, so the web view
 * loads it itself. Any other URL returns true, which keeps the web view from loading it. Only a
 * URL whose query has simplepay equal to "1" is passed on through Nav with the panel's activity.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.webview.WVWebViewClient;
import android.text.TextUtils;
import android.webkit.WebView;

import com.taobao.android.nav.Nav;

import pnf.this_.object.does.not.Exist;

class UrlOverrideClient extends WVWebViewClient{
    final WebViewPanel panel;

    UrlOverrideClient(WebViewPanel panel, Context context) {
        super(context);
        this.panel = panel;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view ,String url){
        Exist.b(Exist.a() ? 1 : 0);
        boolean handled = true;
        if(TextUtils.isEmpty(url)){
            handled = false;
        }
        else{
            String simplePay = Uri.parse(url).getQueryParameter("simplepay");
            // A missing parameter or any value other than "1", such as "0" or "true", counts as
            // not simple-pay.
            boolean isSimplePay = !TextUtils.isEmpty(simplePay) && simplePay.equals("1");

            if(isSimplePay) {
                Nav.a(panel.activity).b(url);
            }
            handled = true;
        }
        return handled;
    }


}
