package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

/**
 * <p>
 * 页面跳转
 * </p>
 *
 */
public class MaskNavigator {

    /**
     * 跳转页面
     *
     * @param act
     * @param fd
     * @param bundleName
     * @param pageName
     * @param itemId
     * @param bundleParam
     */
    public static void openPageWithParams(Activity act, String fd, String bundleName, String pageName, String itemId, HashMap<String, String> bundleParam) {
        // Forwards all arguments unchanged to the navigation adapter, which is looked up from
        // AdapterRegistry on every call rather than held in a field.
        AdapterRegistry.getNavigationAdapter().openPageWithParams(act, fd, bundleName, pageName, itemId, bundleParam);
    }


    /**
     * 跳转页面
     *
     * @param context
     * @param bundleName
     * @param pageName
     */
    public static void openPage(Context context, String bundleName, String pageName) {
        AdapterRegistry.getNavigationAdapter().openPage(context, bundleName, pageName);
    }

}
