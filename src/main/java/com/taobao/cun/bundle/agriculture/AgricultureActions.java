/*
 * Router action handlers for the agriculture bundle: each public method takes a RouterMessage,
 * checks that it carries a context and params, then either opens the agriculture main screen at a
 * chosen tab and sub-index or routes elsewhere through BundlePlatform. The tab-opening handlers
 * all go through openMainPage. When the main activity is already on top, openMainPage reuses it by
 * sending an AgricultureMainMessage; otherwise it starts the activity with intent extras. The
 * invokeCallback argument is not used by any handler.
 */
package com.taobao.cun.bundle.agriculture;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.agriculture.message.AgricultureMainMessage;
import com.taobao.cun.bundle.agriculture.ui.activity.AgricultureMainActivity;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.util.StringUtil;

public class AgricultureActions {

    @Keep
    public void toHome(RouterMessage message, InvokeCallback invokeCallback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Proceeds only when the message, its context and its params are all non-null; the params
        // map itself is not read in this handler.
        if (!(message == null | message.context == null | message.params == null)) {
            openMainPage(message.context, 0, -1);
        }
    }

    @Keep
    public void toProduct(RouterMessage message, InvokeCallback invokeCallback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (!(message == null | message.context == null | message.params == null)) {
            openMainPage(message.context, 2, -1);
        }
    }

    @Keep
    public void toMethod(RouterMessage message, InvokeCallback invokeCallback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (!(message == null | message.context == null | message.params == null)) {
            openMainPage(message.context, 1, -1);
        }
    }

    @Keep
    public void toInfo(RouterMessage message, InvokeCallback invokeCallback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (!(message == null | message.context == null | message.params == null)) {
            // Same tab as toMethod (1) but with sub-index 0; toPlantsCommunity and
            // toBreedCommunity use sub-indexes 1 and 2 on the same tab.
            openMainPage(message.context, 1, 0);
        }
    }

    @Keep
    public void toPlantsCommunity(RouterMessage message, InvokeCallback invokeCallback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (!(message == null | message.context == null | message.params == null)) {
            openMainPage(message.context, 1, 1);
        }
    }
    @Keep
    public void toBreedCommunity(RouterMessage message, InvokeCallback invokeCallback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (!(message == null | message.context == null | message.params == null)) {
            openMainPage(message.context, 1, 2);
        }
    }

    @Keep
    public void toSearchInput(RouterMessage message, InvokeCallback invokeCallback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (!(message == null | message.context == null | message.params == null)) {
            String cat0 = "农资农具";
            // Both query values are URL-encoded; categoryIds is the comma-joined id list that
            // AgricultureConstants builds when its class loads.
            String path = "search/input?category="+ StringUtil.urlEncode(cat0)+
                    "&categoryIds="+StringUtil.urlEncode(AgricultureConstants.categoryIds);
            BundlePlatform.route(message.context, path);
        }
    }


    @Keep
    public void toMain(RouterMessage message, InvokeCallback invokeCallback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (!(message == null | message.context == null | message.params == null)) {
            String showWeb = message.params.get("showWebAgriculture");
            // Boolean.valueOf accepts only "true" in any letter case; any other value, or an
            // absent key, takes the native route.
            if(showWeb!=null && Boolean.valueOf(showWeb)) {
                // The whole incoming URI, query included, is encoded and handed to the webview
                // route as its url parameter.
                String url=StringUtil.urlEncode(message.uri.toString());
                BundlePlatform.route(message.context, "cuntao://webview?url="+url);
            }else {
                BundlePlatform.route(message.context, "cuntao://agriculture/main");
            }
        }
    }

    /**
     * Chooses between updating a live screen and launching a new one. When AgricultureMainActivity
     * is the top activity, it sends an AgricultureMainMessage with tabIndex as pageIndex and
     * methodIndex as pageSize. Otherwise it starts the activity with tab_index and method_index
     * extras. Example: toPlantsCommunity passes (1, 1), giving either pageIndex 1 and pageSize 1,
     * or extras tab_index=1 and method_index=1.
     */
    private void openMainPage(Context context, int tabIndex, int methodIndex) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (AgricultureUtil.isTopActivity(context, AgricultureMainActivity.class.getName())) {
            AgricultureMainMessage agricultureMainMessage = new AgricultureMainMessage();
            agricultureMainMessage.pageIndex = tabIndex;
            agricultureMainMessage.pageSize = methodIndex;
            BundlePlatform.sendMessage(agricultureMainMessage);
        } else {
            Intent intent = new Intent(context, AgricultureMainActivity.class);
            intent.putExtra("tab_index", tabIndex);
            intent.putExtra("method_index", methodIndex);
            context.startActivity(intent);
        }
    }


    @Keep
    public void toCategoryResult(RouterMessage message, InvokeCallback invokeCallback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (!(message == null | message.context == null | message.params == null)) {
            // Records a tracking event carrying the catId param before the message is re-routed.
            AgricultureUtUtil.sendWithParam("Page_CunAgricultureMain", "CategoryItem", "categoryId", message.params.get("catId"));
            // Rewrites the route key and routes the same message object again, so its context,
            // params and uri carry over to the search/result route.
            message.routeKey = "search/result";
            BundlePlatform.routeMessage(message, null);
        }
    }

}
