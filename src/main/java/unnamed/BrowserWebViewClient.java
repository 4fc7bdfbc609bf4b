/*
 * A WebView client for SimpleBrowserActivity that first offers each URL to Nav. The WebView loads
 * the URL itself only when Nav does not handle it, and then only for hierarchical http, https or
 * taobao URLs.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.webview.WVWebViewClient;
import android.text.TextUtils;
import android.webkit.WebView;

import com.taobao.android.SimpleBrowserActivity;
import com.taobao.android.nav.Nav;

public class BrowserWebViewClient extends WVWebViewClient {

    final SimpleBrowserActivity browserActivity;

    public BrowserWebViewClient(final SimpleBrowserActivity browserActivity, Context context) {
        super(context);
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL. Empty URLs and URLs that Nav
        // navigated to both get true, and Nav is never asked about an empty URL.
        if (!TextUtils.isEmpty(url) && !Nav.of(this.browserActivity.getActivity()).navigate(url)) {
            Uri uri = Uri.parse(url);
            if (uri.isHierarchical()) {
                String scheme = uri.getScheme();
                // Only http, https and taobao schemes load in the WebView. Any other scheme
                // is blocked.
                return !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                        || "taobao".equalsIgnoreCase(scheme));
            } else {
                // Opaque URIs such as "mailto:a@b" are not hierarchical, so they are never loaded
                // here.
                return true;
            }
        } else {
            return true;
        }
    }
}
