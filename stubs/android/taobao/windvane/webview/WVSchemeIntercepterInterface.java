// Stand-in for the hybrid web container's (WindVane) URL rewriter hook.
package android.taobao.windvane.webview;

public interface WVSchemeIntercepterInterface {
    /** The URL to load in place of the given one. */
    String dealUrlScheme(String url);
}
