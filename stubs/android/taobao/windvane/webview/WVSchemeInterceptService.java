// Stand-in for the hybrid web container's (WindVane) URL rewriter registry: the web views pass
// each URL they load through it.
package android.taobao.windvane.webview;

public class WVSchemeInterceptService {

    private static WVSchemeIntercepterInterface intercepter;

    public static void registerWVURLintercepter(WVSchemeIntercepterInterface i) {
        intercepter = i;
    }

    public static String dealUrl(String url) {
        WVSchemeIntercepterInterface i = intercepter;
        if (i == null || url == null) {
            return url;
        }
        String result = i.dealUrlScheme(url);
        return result != null ? result : url;
    }
}
