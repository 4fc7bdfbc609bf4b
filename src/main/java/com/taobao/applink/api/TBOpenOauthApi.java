/*
 * Looks up a mixed nick for the caller's appKey and package name and stores it as the user's info.
 * doRun only proceeds when the permission info requires authorization, which in execute means the
 * authorization step has already succeeded. The request completes asynchronously. A non-empty nick
 * replaces TBOpenContext.userInfo with a new object and ends in handleCallback. An empty nick or
 * any error ends in handleCancel. doRun returns true as soon as the request is sent.
 */
package com.taobao.applink.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.applink.TBOpenContext;
import com.taobao.applink.data.TBOpenUserInfo;
import com.taobao.applink.distribution.DistributionCenter;
import com.taobao.applink.network.TBOpenMixnickBusiness;
import com.taobao.marketing.adapter.mtop.IMarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingResponse;

public class TBOpenOauthApi extends TBOpenBaseApi {

    @Override
    protected boolean doRun() {
        if (TBOpenContext.openParam == null || TBOpenContext.appPermissionInfo == null || !TBOpenContext.appPermissionInfo.isAuthorize) {
            DistributionCenter.handleCancel();
            return false;
        }

        new TBOpenMixnickBusiness().requestMixnick(TBOpenContext.openParam.appKey, TBOpenContext.openParam.packageName,
                new IMarketingMtop.MarketingRequestListener() {
                    @Override
                    public void onSuccess(int requestTag, MarketingResponse response) {
                        String nick = TBOpenMixnickBusiness.parseMixnick(response);
                        if (TextUtils.isEmpty(nick)) {
                            DistributionCenter.handleCancel();
                        } else {
                            TBOpenContext.userInfo = new TBOpenUserInfo();
                            TBOpenContext.userInfo.nick = nick;
                            DistributionCenter.handleCallback();
                        }
                    }

                    @Override
                    public void onError(int requestTag, MarketingResponse response) {
                        // Only the traffic-limit and user-validate codes show the server's
                        // message, as a long toast on the current activity when one exists and the
                        // message is non-empty; every error, shown or not, is then reported as a
                        // cancel.
                        if ((response != null && "FAIL_SYS_TRAFFIC_LIMIT".equals(response.retCode))
                        || (response != null && "FAIL_SYS_USER_VALIDATE".equals(response.retCode))) {
                            if (TBOpenContext.currentActivity != null && !TextUtils.isEmpty(response.retMsg)) {
                                Toast.makeText(TBOpenContext.currentActivity, response.retMsg, Toast.LENGTH_LONG).show();
                            }
                        }
                        DistributionCenter.handleCancel();
                    }
                });

        return true;
    }
}
