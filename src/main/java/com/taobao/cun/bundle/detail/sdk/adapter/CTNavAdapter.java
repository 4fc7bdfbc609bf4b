/*
 * Routes detail-page navigation through BundlePlatform. URLs whose hybrid query parameter is
 * exactly "true" open inside a webview route, and all other URLs go to the router as given.
 */
package com.taobao.cun.bundle.detail.sdk.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.core.INavAdapter;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.util.UrlBuilder;

public class CTNavAdapter implements INavAdapter {
    @Override
    public void navigateTo(Context context, String s, Bundle bundle) {
        // A null context or an empty URL ends the call without navigating.
        if (context == null || TextUtils.isEmpty(s)) {
            return;
        } else {
            boolean hybrid = false;
            // If reading the query parameter throws, hybrid stays false and the URL is routed
            // directly.
            try{
                hybrid = "true".equals(Uri.parse(s).getQueryParameter("hybrid"));
            }catch (Exception e){

            }
            if (hybrid){
                //用webview打开
                BundlePlatform.route(context, new UrlBuilder().setHost("webview").addParam("url", s).build());
            }else {
                BundlePlatform.route(context,s);
            }

        }
    }
}
