/*
 * Wraps the charge-page request: the constructor copies code and type into a new request body and
 * attaches it, and onComplete copies the returned url into chargeUrl.
 */
package com.taobao.cun.business.service.alipay.mtop;

import android.os.Message;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.BaseProxy;

public class GetPucChargeUrl extends BaseProxy.Param<GetPucChargeUrlResponse> {

    public String chargeUrl;
    private String type;

    public GetPucChargeUrl(String code, String type, Message handler) {
        super(handler);
        this.type = type;
        GetPucChargeUrlRequest request = new GetPucChargeUrlRequest();
        request.setCode(code);
        request.setType(type);
        setRequestData(request);
    }

    @Override
    public void onComplete() {
        // chargeUrl is set only when the helper check, isSuccess, and the non-null response and
        // data checks all pass; the token and id fields of the payload are not copied here.
        if (MessageHelper.getInstance().isSuccessParam(this,
                CunAppActivitiesManager.getTopActivity())) {
            if (isSuccess()) {
                GetPucChargeUrlResponse response = getResponse();
                if (response != null) {
                    GetPucChargeUrlResponseData data = response.getData();
                    if (data != null) {
                        chargeUrl = data.url;
                    }
                }
            }
        }
    }
}
