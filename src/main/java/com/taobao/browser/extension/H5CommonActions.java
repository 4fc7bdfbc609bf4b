/*
 * Router actions that open web pages in BrowserActivity. openConfigurableUrl resolves a URL from
 * the config center or a default, appends extra query parameters and hands it to openDirectly.
 * openDirectly builds a CunCompatMode JSON from the message params and launches the activity.
 * openRedirectly instead reroutes the message under the "http" route key and relays the route
 * result to the caller through ResultHandler.
 */
package com.taobao.browser.extension;

import android.net.Uri;
import android.support.annotation.Keep;

import com.taobao.browser.BrowserActivity;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.invoke.InvokeHelper;
import com.taobao.cun.bundle.framework.router.RouteResultHandler;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlHelper;

import java.util.Iterator;

import org.json.JSONObject;

@Keep
public class H5CommonActions {

    @Keep
    public void openConfigurableUrl(RouterMessage routerMessage,
                                    InvokeCallback invokeCallback) {

        // The URL is resolved in order: the config value for _config_key, then _default_url; if
        // both are blank the callback gets FALSE and nothing opens.
        String url = null;
        String configKey = routerMessage.params.get("_config_key");
        if (StringUtil.containsNonWhitespace(configKey)) {
            ConfigCenterService configCenterService = BundlePlatform.getService(ConfigCenterService.class);
            url = configCenterService.getConfig(configKey, "");
        }

        if (StringUtil.isEmptyOrWhitespace(url)) {
            url = routerMessage.params.get("_default_url");
        }

        if (StringUtil.isEmptyOrWhitespace(url)) {
            invokeCallback.completeWithResult(Boolean.FALSE);
            return;
        }

        String urlParamsJsonString = routerMessage.params.get("_url_param");
        // Only non-blank values are appended: _url_param {"a":"1","b":" "} adds a=1 and skips b.
        // Invalid JSON is logged, and the URL keeps whatever was appended before the failure.
        if (StringUtil.containsNonWhitespace(urlParamsJsonString)) {
            try {
                JSONObject urlParams = new JSONObject(urlParamsJsonString);
                Iterator<String> keys = urlParams.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = urlParams.optString(key);
                    if (StringUtil.containsNonWhitespace(value)) {
                        url = UrlHelper.appendQueryParam(url, key, value);
                    }
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        routerMessage.params.put("myBrowserUrl", url);
        openDirectly(routerMessage, url);
    }

    public static void openRedirectly(String url, RouterMessage routerMessage, InvokeCallback invokeCallback) {
        if (!StringUtil.isEmptyOrWhitespace(url)) {
            routerMessage.routeKey = "http";
            routerMessage.uri = Uri.parse(url);
            // The callback is marked finished before routing, and its result comes later through
            // ResultHandler.onResult. A blank URL does nothing at all and leaves the callback
            // untouched.
            invokeCallback.markFinished();
            BundlePlatform.routeMessage(routerMessage, new ResultHandler(invokeCallback));
        }
    }

    public static void openDirectly(RouterMessage routerMessage, String url) {
        JSONObject cunCompatMode = new JSONObject();

        try {
            // HideTitle is true only when _titleBar is exactly "false"; any other value, or none,
            // shows the title. Failures while building the JSON are ignored, so CunCompatMode may
            // be partial.
            cunCompatMode.put("HideTitle", Boolean.FALSE.toString().equals(routerMessage.params.get("_titleBar")));

            String msg = routerMessage.params.get("cancelMsg");
            if (StringUtil.containsNonWhitespace(msg)) {
                cunCompatMode.put("ExitMessage", msg);
            }
        } catch (Exception e) {
        }

        routerMessage.params.put("CunCompatMode", cunCompatMode.toString());
        routerMessage.params.put("myBrowserUrl", url);

        InvokeHelper.launch(routerMessage, BrowserActivity.class.getName(), null);
    }

    /**
     * 将路由结果回传给调用方
     */
    static class ResultHandler implements RouteResultHandler {
        InvokeCallback callback;

        public ResultHandler(InvokeCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(int code, Object result) {
            callback.completeWithResult(result);
        }
    }
}
