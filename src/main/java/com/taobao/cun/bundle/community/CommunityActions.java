/*
 * Handles community router actions. Each method takes a RouterMessage, checks its context and
 * params, and then either shows a toast or opens a community screen. toPublishPage acts on the
 * result code from a CommunityActionHelper check. toList, toDynamicList and toCatNameList open
 * CommunityCategoryActivity, packing the uri path key and the params into a Bundle. toHome routes
 * to a home URI with tabIndex 2 and the requested subTabIndex.
 */
package com.taobao.cun.bundle.community;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.helper.CommunityActionHelper;
import com.taobao.cun.bundle.community.ui.activity.CommunityCategoryActivity;
import com.taobao.cun.bundle.community.ui.activity.CommunityPublishActivity;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class CommunityActions {

   @Keep
    public void toPublishPage(RouterMessage message, InvokeCallback callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
       // All work is deferred to the result callback, which reads message only when it fires.
       new CommunityActionHelper().checkWithResult(new                                                   CommunityActionHelper.ICheckResultCallback() {
               @Override
               public void onResult(int whatResult) {
                   dex2jar2.b(dex2jar2.a() ? 1 : 0);
                   // The null checks run inside the callback, so a message without a context leads
                   // to no action at all.
                   if (message != null && message.context != null) {
                       Context activity = message.context;
                       // Codes 1, 2 and 5 show a toast with the matching string; 3 and 4 open the
                       // publish screen; any other code does nothing.
                       switch (whatResult) {
                           case 1:
                               UIHelper.showTypedToast(activity, 2,
                                   activity.getString(R.string.community_not_open));
                               break;
                           case 2:
                               UIHelper.showTypedToast(activity, 2,
                                   activity.getString(R.string.community_not_bind));
                               break;
                           case 3:
                           case 4:
                               Intent intent = new Intent(activity, CommunityPublishActivity.class);
                               // Every router param with a non-empty key is copied as a String
                               // extra, so {type: "2"} becomes the extra type="2"; entries with an
                               // empty key are skipped.
                               if (message.params != null && message.params.size() > 0) {
                                   for (Map.Entry<String, String> entry : message.params.entrySet()) {
                                       String key = entry.getKey();
                                       if (StringUtil.isNotEmpty(key)) {
                                           intent.putExtra(key, entry.getValue());
                                       }
                                   }
                               }
                               activity.startActivity(intent);
                               break;
                           case 5:
                               UIHelper.showTypedToast(activity, 2,
                                   activity.getString(R.string.community_unknown));
                               break;
                           default:
                               break;
                       }
                   }

               }
           });
    }

    @Keep
    public void toList(RouterMessage message, InvokeCallback callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A missing message, context or params map ends the call silently, without a toast.
        if ( message == null || message.context == null
                || message.params == null) {
            return;
        }
        // Either communityId or categoryId must be present with a non-null value; otherwise an
        // error toast is shown instead.
        if (message.params.get("communityId") != null|| message.params.get("categoryId") != null) {
            Intent intent = new Intent(message.context, CommunityCategoryActivity.class);
            Bundle bundle = new Bundle();
            // The path key derived from the router uri goes into the Bundle as categoryUrl, next
            // to the params.
            String json = CommunityUtil.getUriPathKey(message.uri);
            bundle.putString("categoryUrl", json);
            // Only HashMap and TreeMap params are put into the Bundle, as both are Serializable;
            // any other Map type leaves categoryParams unset.
            if  (message.params instanceof HashMap) {
                HashMap<String, String> params = (HashMap<String, String>) message.params;
                bundle.putSerializable("categoryParams", params);
            }
            else if (message.params instanceof TreeMap) {
                TreeMap<String,String> params = (TreeMap<String, String>) message.params;
                bundle.putSerializable("categoryParams", params);
            }
            intent.putExtra("categoryBundle", bundle);
            message.context.startActivity(intent);
        }
        else {
            UIHelper.showTypedToast(message.context, 2,
                    message.context.getString(R.string.community_category_params_error));
        }
    }

    @Keep
    public void toDynamicList(RouterMessage message, InvokeCallback callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Unlike toList, empty params are reported with a toast instead of being ignored, and no
        // specific key is required.
        if ( message == null || message.context == null ) {
            return;
        }

        if (message.params == null || message.params.size() == 0) {
            UIHelper.showTypedToast(message.context, 2,
                    message.context.getString(R.string.community_category_params_error));
            return;
        }
        Intent intent = new Intent(message.context, CommunityCategoryActivity.class);
        Bundle bundle = new Bundle();
        String json = CommunityUtil.getUriPathKey(message.uri);
        bundle.putString("categoryUrl", json);
        if  (message.params instanceof HashMap) {
            HashMap<String, String> params = (HashMap<String, String>) message.params;
            bundle.putSerializable("categoryParams", params);
        }
        else if (message.params instanceof TreeMap) {
            TreeMap<String,String> params = (TreeMap<String, String>) message.params;
            bundle.putSerializable("categoryParams", params);
        }

        // spm moves from the params to its own intent extra and is removed from message.params,
        // after the map has already been put into the Bundle.
        if (message.params.get("spm") != null) {
            intent.putExtra("spm", message.params.get("spm"));
            message.params.remove("spm");
        }

        intent.putExtra("categoryBundle", bundle);
        message.context.startActivity(intent);
    }

    @Keep
    public void toCatNameList(RouterMessage message, InvokeCallback callback) {
        // Behaves exactly as toDynamicList for the same message.
        toDynamicList(message,callback);
    }

    @Keep
    public void toHome(RouterMessage message, InvokeCallback callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if ( message == null || message.context == null ) {
            return;
        }

        // Empty params produce an error toast, even though tabIndex alone would fall back to a
        // default.
        if (message.params == null || message.params.size() == 0) {
            UIHelper.showTypedToast(message.context, 2,
                    message.context.getString(R.string.community_category_params_error));
            return;
        }
        // The default is kept when the tabIndex key is absent or its value is null.
        String tabIndex = "0";
        Map<String, String> params = message.params;
        if (params != null && params.get("tabIndex") != null) {
            tabIndex = params.get("tabIndex");
        }
        // tabIndex is fixed at 2 and the requested index becomes subTabIndex: params {tabIndex:
        // "1"} give <appId>://home?tabIndex=2&subTabIndex=1, where <appId> comes from
        // CunAppContext.getAppId().
        String uri = new Uri.Builder().scheme(CunAppContext.getAppId())
                .authority("home").appendQueryParameter("tabIndex", "2").appendQueryParameter("subTabIndex", tabIndex).build()
                .toString();
        BundlePlatform.route(message.context, uri);
    }

}
