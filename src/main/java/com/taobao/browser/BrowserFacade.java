package com.taobao.browser;

import android.app.Activity;

import java.util.List;
import java.util.Map;

/**
 * The browser's entry for other bundles.
 */
public class BrowserFacade {

    /**
     * Handles the page meta tags whose names it lists (e.g. a share button for WV.Meta.Share.*).
     */
    public interface MetaApi {
        List<String> getMetaKeys();

        /**
         * @return true when the tags were handled; later handlers are then not asked
         */
        boolean handleMetaTags(Activity activity, BrowserHybridWebView webView, Map<String, String> metas);
    }

    /**
     * Sees each url the page navigates to (override) or loads; true when it took the url over.
     */
    public interface UrlFilter {
        boolean filterOverrideUrl(String url, Activity activity, BrowserHybridWebView view);

        boolean filterLoadUrl(String url, Activity activity, BrowserHybridWebView view);
    }

    public static void addUrlFilter(UrlFilter filter) {
        if (filter != null && !BrowserContext.urlFilters.contains(filter)) {
            BrowserContext.urlFilters.add(filter);
        }
    }

    public static void removeUrlFilter(UrlFilter filter) {
        BrowserContext.urlFilters.remove(filter);
    }

    /** Asks the registered url filters in order; true when one took the url over. */
    public static boolean filterOverrideUrl(String url, Activity activity, BrowserHybridWebView view) {
        for (UrlFilter filter : BrowserContext.urlFilters) {
            if (filter.filterOverrideUrl(url, activity, view)) {
                return true;
            }
        }
        return false;
    }

    /** Pages of the web are trusted; other links are asked about first, unless the check is off. */
    public static boolean isTrustedUrl(String url) {
        if (BrowserContext.urlCheckDisabled || url == null) {
            return true;
        }
        String scheme = android.net.Uri.parse(url).getScheme();
        return scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme) || "about".equalsIgnoreCase(scheme)
                || "javascript".equalsIgnoreCase(scheme) || "data".equalsIgnoreCase(scheme);
    }

    public static void setUrlCheckDisabled(boolean disabled) {
        BrowserContext.urlCheckDisabled = disabled;
    }

    /** Registers a meta-tag handler; the web container then collects its keys from pages. */
    public static void a(MetaApi api) {
        if (api != null && !BrowserContext.metaApis.contains(api)) {
            BrowserContext.metaApis.add(api);
            CunMetaApiManager.refreshMetaKeys();
        }
    }

    /** Unregisters a meta-tag handler. */
    public static void b(MetaApi api) {
        if (BrowserContext.metaApis.remove(api)) {
            CunMetaApiManager.refreshMetaKeys();
        }
    }
}
