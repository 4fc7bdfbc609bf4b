/*
 * Picks a view component for a web page URL. getViewForUrl parses the URL's query, walks
 * componentKeys in list order and takes the first key whose query value is exactly "true". It then
 * loads the class named for that key in componentClasses by reflection and returns a new instance
 * if it implements IDynamicView4WebView. Every failure, from an empty URL to a missing class,
 * yields null, and all callers share one instance from getInstance.
 */
package com.taobao.browser.dynamicview;

import android.net.Uri;
import android.text.TextUtils;

import com.taobao.cun.util.Logger;
import com.taobao.cun.util.UrlHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DyViewComponentManager {

    /**
     * 单例模式
     */
    public static DyViewComponentManager getInstance() {
        return InnerHolder.instance;
    }

    private DyViewComponentManager() {
    }

    /**
     * Order matters when several keys are "true" in one URL: the earlier key wins, e.g. keys [bar,
     * foo] with ?foo=true&bar=true picks bar.
     */
    private final List<String> componentKeys = new ArrayList<String>();
    private final Map<String, String> componentClasses = new HashMap<String, String>();

    /**
     * 获取Url对应的页面组件
     */
    public IDynamicView4WebView getViewForUrl(String url) {
        IDynamicView4WebView result = null;
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String queryString = uri.getQuery();
            Map<String, String> params = UrlHelper.parseQuery(queryString);

            if (params != null && params.size() != 0) {
                for (String k : componentKeys) {
                    if (params.containsKey(k) && Boolean.TRUE.toString().equals(params.get(k))) {
                        String componentClassName = componentClasses.get(k);
                        result = createView(componentClassName);
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 构建
     */
    private IDynamicView4WebView createView(String componentClassName) {
        IDynamicView4WebView viewHandler = null;
        try {
            // A key with no class name passes null here, which makes Class.forName throw; the
            // exception is caught and logged, and null is returned.
            Class<?> clz = Class.forName(componentClassName);
            Object viewHander = clz.newInstance();
            if (viewHander instanceof IDynamicView4WebView) {
                viewHandler = (IDynamicView4WebView) viewHander;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return viewHandler;
    }

    static class InnerHolder {
        private static final DyViewComponentManager instance = new DyViewComponentManager();
    }
}
