package unnamed;

import android.content.Context;

import com.taobao.cun.bundle.basic.BundlePlatform;

import java.net.URI;

/**
 * 唤起系统浏览器处理器
 */
class SystemBrowserHandler implements UrlHandler {

    /**
     * Fallback used by RouteRegistry, so it always claims the URL: it hands it to BundlePlatform's
     * router, which serves the routes of the newer bundles (the agent bundle's redirectTo that the
     * older bundles' links name) and opens a URL that it doesn't know in a view intent.
     */
    @Override
    public boolean route(Context context, URI url) {
        BundlePlatform.route(context, url.toString());
        return true;
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
