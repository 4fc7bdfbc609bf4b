/*
 * Router action that finds a product id in an incoming link and opens the product detail page for
 * it. When the link asks for hybrid display, the whole link opens in a web view instead. The id
 * comes from the first non-blank query parameter in a fixed list of names, with a path pattern as
 * a fallback. onParseStart and onParseEnd are empty, overridable hooks that bracket that search.
 */
package com.taobao.cun.bundle.detail;

import android.support.annotation.Keep;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductActions {

    @Keep
    public void parseItemId(RouterMessage routerMessage, InvokeCallback invokeCallback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A null message or uri is logged and dropped. invokeCallback is not called on any path.
        if (routerMessage == null || routerMessage.uri == null) {
            Logger.logError("ProductActions", "message or uri == null");
            return;
        }

        String count;
        String hybridUrl = routerMessage.uri.getQueryParameter("hybrid");

        //含有此字段则用 webview 打开原链接。
        if ("true".equals(hybridUrl)) {
            UrlBuilder urlBuilder = new UrlBuilder();
            urlBuilder.path("webview").param("url", routerMessage.uri.toString());
            BundlePlatform.route(routerMessage.context, urlBuilder.build());
            return;
        }

        // The order sets priority: item_id=5&id=9 yields 5.
        String idNames[] = {"item_id", "item_num_id", "id", "default_item_id", "itemid", "mallstitemid",
                "default_item_id", "go_item_id"};
        onParseStart();
        String idPattern = null;
        for (int i = 0; i < idNames.length; i++) {
            // If no name matches, idPattern keeps the value of the last name tried, which is null
            // when that parameter is absent.
            if ((idPattern = routerMessage.uri.getQueryParameter(idNames[i])) != null && idPattern.trim().length() != 0) {
                Logger.logVerbose("ProductActions", "find : idPattern = " + idPattern);
                break;
            }
        }
        if (StringUtil.isEmpty(idPattern)) {
            // Fallback that captures the digits of a path such as /i12345.htm on the listed hosts,
            // giving the id 12345.
            Pattern pattern =
                    Pattern.compile("//a\\.(?:m|wapa|waptest)\\.(?:taobao|tmall)\\.com/i(\\d+)\\.htm");
            Matcher matcher = pattern.matcher(routerMessage.uri.toString());
            if (matcher.find()) {
                idPattern = matcher.group(1);
            }
        }
        onParseEnd();
        // When no id is found, nothing is routed.
        if (idPattern != null) {
            count = idPattern;
            Logger.logVerbose("ProductActions", "id =" + count);
            BundlePlatform.route(routerMessage.context, "product/" + "detail?itemId=" + count);
        }
    }
    public void onParseStart(){
    }
    public void onParseEnd(){ }
}
