package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URI;

/**
 * 唤起系统浏览器处理器
 */
class SystemBrowserHandler implements UrlHandler {

    /**
     * Fallback used by RouteRegistry, so it always claims the URL.
     */
    @Override
    public boolean route(Context context, URI url) {
        Uri dataUri = Uri.parse(url.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, dataUri);
        // NEW_TASK lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
