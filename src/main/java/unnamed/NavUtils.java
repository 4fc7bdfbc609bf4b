/*
 * Forwards navigation requests to the registered navigation adapter, dropping any call whose
 * context is null or whose URL is null or empty; open passes a null bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import pnf.this_.object.does.not.Exist;

public class NavUtils {
    /**
     * 普通跳转
     */
    public static void open(Context context, String url) {
        Exist.b(Exist.a() ? 1 : 0);
        if (context != null && !TextUtils.isEmpty(url)) {
            // Requires setNavAdapter to have run; otherwise getNavAdapter returns null and this
            // call throws.
            AdapterRegistry.getNavAdapter().navigateTo(context, url, null);
        }
    }

    /**
     * 带bundle的跳转
     */
    public static void openWithBundle(Context context, String url, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (context != null && !TextUtils.isEmpty(url)) {
            AdapterRegistry.getNavAdapter().navigateTo(context, url, bundle);
        }
    }
}
