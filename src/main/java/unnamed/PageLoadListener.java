/*
 * WebView client that relays page-start and page-finish events to a listener object by reflection.
 * It calls the listener's onPageStarted(Object, String, Bitmap) and onPageFinished(Object, String)
 * with the view, URL and, for page start, the bitmap, and discards whatever those calls return.
 */
package unnamed;

import android.graphics.Bitmap;

import com.uc.webview.export.WebView;

public final class PageLoadListener extends WebViewClientBase2 {
    final WebView webView;
    final Object listener;

    public PageLoadListener(WebView webView, Object listener) {
        this.webView = webView;
        this.listener = listener;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        ReflectUtil2.invoke(this.listener, "onPageStarted", new Class[]{Object.class, String.class, Bitmap.class}, new Object[]{view, url, bitmap});
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ReflectUtil2.invoke(this.listener, "onPageFinished", new Class[]{Object.class, String.class}, new Object[]{view, url});
    }
}
