/*
 * Handles the purchase kit's Alipay binding and payment steps. bind only shows a placeholder toast
 * when the params carry data.signData. invoke either starts a direct payment through AlipayProxy,
 * when simplePay is set and the sign string is non-blank, or opens nextUrl, adding the station
 * partner's Alipay login id and card number from the current or default address, closing the
 * purchase activity first.
 */
package com.taobao.cun.bundle.purchase.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.alipay.AlipayProxy;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.purchase.R;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;
import com.taobao.tao.purchase.definition.AlipayBinder;
import com.taobao.tao.purchase.definition.AlipayInvoker;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation(singleton = true)
public class AlipayProvider implements AlipayBinder, AlipayInvoker {

    @Override
    public void bind(Context context, JSONObject params) {
        if (params != null) {
            JSONObject data = params.getJSONObject("data");
            if (data != null) {
                String signData = data.getString("signData");
                if (signData != null) {
                    try {
                        // Any Throwable from the toast is swallowed so binding never fails on it.
                        UIHelper.showImageTextToast(context, R.drawable.toast_info, "building");
                    } catch (Throwable e) {
                    }
                }
            }
        }
    }

    @Override
    public void invoke(Context context, JSONObject params) {
        // Unlike bind, params is used without a null check, so callers must pass one.
        String clientStr = params.getString("signStr");
        String nextUrl = params.getString("nextUrl");
        // Missing or any text other than "true" gives false, which sends the flow to nextUrl.
        boolean simplePay = Boolean.parseBoolean(params.getString("simplePay"));

        // simplePay wins over nextUrl; with simplePay set but a blank signStr the nextUrl branch
        // still runs.
        if (simplePay && StringUtil.containsNonWhitespace(clientStr)) {
            AlipayProxy alipayProxy = BundlePlatform.getService(AlipayProxy.class);
            alipayProxy.pay2(CunAppActivitiesManager.getTopActivity(), clientStr, null);
        } else if (StringUtil.containsNonWhitespace(nextUrl)) {

            // A protocol-relative URL starting with // gets https: in front; anything already
            // starting with http, including https, is kept.
            if (!nextUrl.startsWith("http")) {
                nextUrl = "https:" + nextUrl;
            }

            CTPurchaseCoreActivity activity = CTPurchaseCoreActivity.getInstance();
            if (activity != null) {
                CunAddress address = activity.getCurrentAddress();
                // The profile's default address is used only if it has a station; otherwise no
                // payer parameters are added.
                if (address == null || address.station == null) {
                    AccountService accountService = BundlePlatform.getService(AccountService.class);
                    AccountProfile accountProfile = accountService.getUserProfile();
                    if (accountProfile != null && accountProfile.defaultAddress != null && accountProfile.defaultAddress.station != null) {
                        address = accountProfile.defaultAddress;
                    } else {
                        address = null;
                    }
                }

                if (address != null) {
                    // Adds the station's payer login id, card number and a fixed source tag to the
                    // URL text.
                    nextUrl += "&payer_login_id=" + address.station.partnerAliPlayLoginId
                        + "&payer_card_no=" + address.station.partnerAliPlayAccountNo
                        + "&source=rural_tao";
                }
                // The purchase activity is closed before routing; when no instance exists the URL
                // is routed without payer parameters.
                activity.finish();
            }
            BundlePlatform.route(context, nextUrl);
        }
    }


    /**
     * Shows the same placeholder toast on any broadcast; its private constructor allows creation
     * only from within AlipayProvider.
     */
    static  class LoginBroadcastReceiver extends BroadcastReceiver {

        private LoginBroadcastReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            UIHelper.showImageTextToast(context, R.drawable.toast_info, "building");
        }
    };
}
