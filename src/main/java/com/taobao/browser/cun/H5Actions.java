/*
 * Router action handlers for H5 pages. Each @Keep method receives a RouterMessage and an
 * InvokeCallback and hands a URL to H5CommonActions. The URL comes from the message parameters,
 * from the message URI, or from a ConfigCenterService entry with a built-in default path. Only
 * routeH5Page passes the callback on; the other methods ignore it.
 */
package com.taobao.browser.cun;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Keep;

import com.taobao.browser.extension.H5CommonActions;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

@Keep
public class H5Actions {

    public static long timestamp;
    
    /**
     * Opens the "url" parameter of the router message directly.
     * @param routerMessage message
     * @param callback callback
     */
    @Keep
    public void openUrlDirectly(RouterMessage routerMessage,InvokeCallback callback) {
        H5CommonActions.openDirectly(routerMessage, routerMessage.params.get("url"));
    }

    @Keep
    public void routeH5Page(RouterMessage routerMessage,InvokeCallback callback) {
        H5CommonActions.openRedirectly(routerMessage.params.get("url"), routerMessage, callback);
    }

    /**
     * Parses the url into an intent restricted to this package and starts it;
     * falls back to opening the url directly when parsing fails or no activity resolves.
     * @param routerMessage message
     * @param callback callback
     */
    @Keep
    public void handleUrl(RouterMessage routerMessage,InvokeCallback callback) {
        String urlString = routerMessage.uri.toString();
        try {
            Intent intent = Intent.parseUri(urlString, 0);
            // Restricting the intent to the app's own package stops the parsed URI from resolving
            // to another app's activity.
            intent.setPackage(routerMessage.context.getPackageName());
            // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which
            // are the ones startActivity can pick for an implicit intent.
            ActivityInfo activityInfo = intent.resolveActivityInfo(routerMessage.context.getPackageManager(),
                PackageManager.MATCH_DEFAULT_ONLY);
            if (activityInfo != null) {
                routerMessage.context.startActivity(intent);
                return;
            }
        } catch (Exception e) {
            // A malformed URI or a failed start is logged, and control falls through to opening
            // the raw URL string.
            Logger.logException(e);
        }
        // Reached when no activity resolved or when parsing or starting threw.
        H5CommonActions.openDirectly(routerMessage, urlString);
    }

    /**
     * Open villagemanager
     * @param routerMessage message
     * @param callback callback
     */
    @Keep
    public void openVillagemanager(RouterMessage routerMessage,InvokeCallback callback) {
        // villager list
        String villager_manager_url = getConfigUrl("villager_manager_url", CunAppContext.buildUrl("/app/cunmin/www/villagerManager/list/list.html"));
        String from = routerMessage.params.get("from");
        // from is appended only when it has non-whitespace text; for example from "home" gives
        // ".../list.html?from=home". The final URL is also stored under myBrowserUrl before
        // opening.
        if (StringUtil.containsNonWhitespace(from)) {
            villager_manager_url += "?from=" + from;
        }
        routerMessage.params.put("myBrowserUrl", villager_manager_url);
        H5CommonActions.openDirectly(routerMessage, villager_manager_url);
    }


    @Keep
    public void openPackageDetail(RouterMessage routerMessage, InvokeCallback callback) {
        String mailNo = routerMessage.params.get("mailNo");
        // mailNo is appended as it is; if params returns null, string concatenation turns it into
        // the text "null".
        String url = getConfigUrl("package_manager_url", CunAppContext.buildUrl("/app/cunmin/www/packageManager/orderlist/list.html")) + "?mailNo=" + mailNo;
        H5CommonActions.openDirectly(routerMessage, url);
    }

    private String getConfigUrl(String key, String defaultValue) {
        ConfigCenterService service = BundlePlatform.getService(ConfigCenterService.class);
        // defaultIfBlank also replaces a configured value that is blank, so "  " becomes
        // defaultValue.
        String result = service.getConfig(key, defaultValue);
        return StringUtil.defaultIfBlank(result, defaultValue);
    }
}
