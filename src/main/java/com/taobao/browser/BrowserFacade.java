package com.taobao.browser;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.taobao.windvane.extra.uc.WVUCWebView;

import com.taobao.cun.bundle.framework.Message;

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

    /**
     * The web container's bundle starts the browser: its page plugins are registered. The config
     * holds the bundle's settings (app-tag and the web core's keys, which the stand-in core needs not).
     */
    public static void init(Map<String, Object> config) {
        CunJsApiManager.start();
    }

    public static void destroy() {
        CunJsApiManager.stop();
    }

    /** A web view outside the browser screen gets the browser's page objects (TBBase, WVMotion). */
    public static void initWebView(Context context, WVUCWebView webView, Handler handler) {
        CunJsApiManager.registerJsObjects(context, webView, handler);
    }

    /** Asks the registered url filters about a url the browser opens with; true when one took it. */
    public static boolean filterLoadUrl(String url, Activity activity, BrowserHybridWebView view) {
        for (UrlFilter filter : BrowserContext.urlFilters) {
            if (filter.filterLoadUrl(url, activity, view)) {
                return true;
            }
        }
        return false;
    }

    /** Local pages (files, or no host) count as of the app's own origin. */
    public static boolean isSameOrigin(String url) {
        if (url == null) {
            return false;
        }
        android.net.Uri uri = android.net.Uri.parse(url);
        return "file".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null;
    }

    /** Makes a bundle message of its JSON text (a page's postMessage, a compat mode's exit message). */
    public interface MessageCreator {
        Message createMessage(String json);
    }

    public static void setMessageCreator(MessageCreator creator) {
        BrowserContext.messageCreator = creator;
    }

    /** The message of this JSON text; null when no creator is set or the text makes none. */
    public static Message parseMessage(String json) {
        MessageCreator creator = BrowserContext.messageCreator;
        return creator == null || json == null ? null : creator.createMessage(json);
    }

    public static Message buildMessage(String json) {
        return parseMessage(json);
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
    public static void addMetaApi(MetaApi api) {
        if (api != null && !BrowserContext.metaApis.contains(api)) {
            BrowserContext.metaApis.add(api);
            CunMetaApiManager.refreshMetaKeys();
        }
    }

    /** Unregisters a meta-tag handler. */
    public static void removeMetaApi(MetaApi api) {
        if (BrowserContext.metaApis.remove(api)) {
            CunMetaApiManager.refreshMetaKeys();
        }
    }
}
