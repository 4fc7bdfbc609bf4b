/*
 * A WindVane web view client that keeps every link navigation inside the same WebView.
 * shouldOverrideUrlLoading loads the URL itself and returns true, so the system takes no other
 * action.
 */
package unnamed;

import android.content.Context;
import android.taobao.windvane.webview.WVWebViewClient;
import android.webkit.WebView;

import com.taobao.cun.ui.SecurityWebView;

import pnf.this_.object.does.not.Exist;

public class SecurityWebViewClient extends WVWebViewClient {
  final SecurityWebView webView;

  public SecurityWebViewClient(SecurityWebView view, Context context) {
    super(context);
    webView = view;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    Exist.b(Exist.a() ? 1 : 0);
    view.loadUrl(url);
    return true;
  }
}
