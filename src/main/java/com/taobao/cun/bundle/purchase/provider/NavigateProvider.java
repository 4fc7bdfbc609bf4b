/*
 * Turns the purchase kit's navigation requests into BundlePlatform routes. Plain URLs route as
 * given; requests with options are wrapped in an h5 route carrying the target URL, request code
 * and bundle extras; address requests open the address picker. navigateForResult closes the
 * activity with result 10001 for two result codes of request 10000.
 */
package com.taobao.cun.bundle.purchase.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.purchase.R;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.UrlBuilder;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

@Implementation(singleton = true)
public class NavigateProvider implements NavigateProtocol {
    @Override
    public void navigateToUrl(Context context, String url) {
        BundlePlatform.route(context, url);
    }

    @Override
    public void navigateToUrlWithOptions(Context context, String url, int requestCode, Bundle params) {
        if (url != null && url.startsWith("//")) {
            url = "http:" + url;
        }

        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.setHost("h5_route__onActivityResult").addParam("url", url).addParam("isPostEncode64", "false")
            .addParam("__activityRequestCode", "" + requestCode);

        // params must be non-null; null values are skipped and every other value is added as its
        // toString text.
        for(String key: params.keySet()) {
            Object value = params.get(key);
            if (value != null) {
                urlBuilder.addParam(key, value.toString());
            }
        }

        BundlePlatform.route(context, urlBuilder.build());
    }

    @Override
    public void navigateWithBundle(Context context, Bundle bundle, int requestCode) {
        // Preselects the bundle's cuntaoAddressId, or "default" when the key is absent or null.
        BundlePlatform.route(context, "user/addresspicker__onActivityResult?select=" + bundle.getString("cuntaoAddressId", "default"));
    }

    @Override
    public void navigateToComponent(Context context, Component component, int requestCode) {
        // The component and request code are not used; the picker opens with no preselection.
        BundlePlatform.route(context, "user/addresspicker__onActivityResult?");
    }

    @Override
    public void navigateForResult(Activity activity, int requestCode, int resultCode, Intent data) {

        // Both result codes 4444 and 6666 for request 10000 finish with 10001, but only 4444 with
        // data also shows the toast; every other pair is ignored.
        if (requestCode == 10000 && resultCode == 4444) {
            activity.setResult(10001);
            activity.finish();
            if (data != null) {
                UIHelper.showImageTextToast(activity, R.drawable.toast_info, "building");
            }
        } else if (requestCode == 10000 && resultCode == 6666) {
            activity.setResult(10001);
            activity.finish();
        }
    }
}
