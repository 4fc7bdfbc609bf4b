// Stand-in for the hybrid web container's (WindVane) URL rewriter: a scheme-relative URL
// ("//host/path") gets http.
package android.taobao.windvane.extra;

import android.taobao.windvane.webview.WVSchemeIntercepterInterface;

public class WVSchemeProcessor implements WVSchemeIntercepterInterface {

    @Override
    public String dealUrlScheme(String url) {
        if (url != null && url.startsWith("//")) {
            return "http:" + url;
        }
        return url;
    }
}
