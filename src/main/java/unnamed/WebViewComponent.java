/*
 * Cell that hosts a hybrid web view and, when bound to a URL model, encodes the URL and loads it;
 * an empty or null URL leaves the page unchanged. createView must run before bindData, because
 * loadPageUrl uses the view it builds.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.view.widget.hybrid.webview.DetailHybridWebView;

import pnf.this_.object.does.not.Exist;

public class WebViewComponent extends BaseCell {
    private DetailHybridWebView webView;
    private String url;

    protected void bindData(BaseComponentModel model) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.loadPageUrl((UrlComponentModel)model);
    }

    public WebViewComponent(Context context) {
        super(context);
    }

    protected View createView(Context context) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.webView = new DetailHybridWebView(context);
        // 2 is View.OVER_SCROLL_NEVER.
        this.webView.setOverScrollMode(2);
        this.webView.initSettings();
        return this.webView;
    }

    protected void loadPageUrl(UrlComponentModel model) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The url field is stored even when empty, so it always reflects the last bound model.
        this.url = model.url;
        if (!TextUtils.isEmpty(this.url)) {
            String encodedUrl = UrlEncoder.encode(this.url);
            this.webView.loadUrl(encodedUrl);
        }
    }
}
