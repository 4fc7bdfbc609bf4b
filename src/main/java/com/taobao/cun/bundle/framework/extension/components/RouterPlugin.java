/*
 * Handles the openPage bridge action. Its JSON params carry a path and an optional param object,
 * and the path's authority, or else its host, selects where to navigate. HTTP(S) paths flagged
 * with h5BizType "ct" go to openVillageManager before any page name is checked. Otherwise cart,
 * product, comments and webview are routed, and other names navigate nowhere yet still report
 * success. After routing, destroySelf may finish the hosting activity, and every failure goes to
 * the callback as an error message instead of being thrown.
 */
package com.taobao.cun.bundle.framework.extension.components;

import android.app.Activity;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CartService;
import unnamed.Framework;
import unnamed.StringUtils2;

public class RouterPlugin extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext context) {

        if ("openPage".equals(action))
        {
            openPage(params, context);
        } else  {
            return false;
        }
        return true;
    }

    private void openPage(String params, WVCallBackContext context)
    {
        try {
            JSONObject param = new JSONObject(params);
            String pathStr   = param.optString("path");
            JSONObject extraParam  = param.optJSONObject("param");

            boolean isVillage = false;
            if (extraParam != null) {
                isVillage =  StringUtils2.isEqual(extraParam.optString("h5BizType"), "ct");
            }

            if (!StringUtils2.isBlank(pathStr))
            {
                Uri  path = Uri.parse(pathStr);
                String page       = StringUtils2.firstNotEmpty(path.getAuthority(), path.getHost());
                if (!StringUtils2.isBlank(page))
                {
                    boolean isHttp = StringUtils2.isEqual(path.getScheme(), "https") ||
                                     StringUtils2.isEqual(path.getScheme(), "http");

                    if (isVillage && isHttp)
                    {
                        openVillageManager(param);
                    } else if ("cart".equals(page))
                    {
                        openCart(pathStr);
                    } else if ("product".equals(page))
                    {
                        openDefault(param);
                    } else if ("comments".equals(page))
                    {
                        openFeedback();
                    } else if ("webview".equals(page))
                    {
                        openDefault(param);
                    }

                    if (extraParam != null)
                    {
                        // opt returns the raw value, so a non-Boolean such as the string "true"
                        // makes the cast throw. That case is reported as Unknown error after
                        // navigation has already run.
                        Boolean destroySelf = (Boolean)extraParam.opt("destroySelf");
                        if (destroySelf != null && destroySelf) {
                            if (mContext instanceof Activity) {
                                ((Activity) mContext).finish();
                            }
                        }
                    }
                    context.success();
                } else {
                    context.error("page not found");
                }
            } else {
                context.error("path is empty");
            }
        }catch(JSONException jsone){
            context.error("param is not json object");
        }catch(UnsupportedEncodingException uee){
            context.error("Don't support utf-8");
        }catch(Exception e){
            context.error("Unknown error");
        }
    }

    /**
     * Builds "&key=value" pairs with UTF-8 encoded values, then turns URLEncoder's "+" for spaces
     * into "%20"; a literal plus was already encoded as "%2B". For {"a":"x y"} the result is
     * "&a=x%20y", and null or empty params give "". Keys are appended unencoded.
     */
    private String getQueryString(JSONObject param) throws UnsupportedEncodingException, JSONException {
        String ret = "";
        if (param != null && param.length() > 0) {
            StringBuilder sb = new StringBuilder();
            Iterator<String> it = param.keys();

            while(it.hasNext())
            {
                String key = it.next();
                sb.append("&").append(key).append("=").append(
                    URLEncoder.encode(param.getString(key), "utf-8"));
            }
            ret = sb.toString().replaceAll("\\+", "%20");
        }
        return ret;
    }

    private void openVillageManager(JSONObject param) throws UnsupportedEncodingException, JSONException {
        String url = param.optString("path");
        String attachParam  = getQueryString(param.optJSONObject("param"));
        if (url.indexOf("?") > 0) {
            url = url + '&' + attachParam;
        } else {
            url = url + '?' + attachParam;
        }
        Framework.getInstance().getNavigator().open(mContext, url);
    }

    /**
     * Serves both the product and webview pages, building the URL the same way as
     * openVillageManager and handing it to the framework navigator.
     */
    private void openDefault(JSONObject param) throws UnsupportedEncodingException, JSONException {
        String url = param.optString("path");
        String attachParam  = getQueryString(param.optJSONObject("param"));
        if (url.indexOf("?") > 0) {
            url = url + '&' + attachParam;
        } else {
            url = url + '?' + attachParam;
        }
        Framework.getInstance().getNavigator().open(mContext, url);
    }

    /**
     * Only the spm query parameter is forwarded, as "spm=..." to CartService.navigate. If no
     * CartService is registered the call does nothing, while openPage still reports success.
     */
    private void openCart(String url) {
        CartService cartService = Framework.getInstance().getServices().getService(CartService.class);
        if (cartService != null) {
            Uri uri = Uri.parse(url);
            String spm = uri.getQueryParameter("spm");
            cartService.navigate(mContext, "spm=" + spm);
        }
    }

    /**
     * Opens the "feedback" route with no parameters.
     */
    private void openFeedback() {
        Framework.getInstance().getNavigator().open(mContext, "feedback");
    }

}
