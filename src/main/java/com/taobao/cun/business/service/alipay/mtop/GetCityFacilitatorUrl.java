/*
 * Wraps the county-site page request: the constructor attaches a fresh request body with its zone
 * code left null, and onComplete copies the returned result into cityFacilitatorUrl.
 */
package com.taobao.cun.business.service.alipay.mtop;

import android.os.Message;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.BaseProxy;

/**
 * 获取县域站点页面
 */
public class GetCityFacilitatorUrl extends BaseProxy.Param<GetCityFacilitatorUrlResponse> {

    public String cityFacilitatorUrl;

    public GetCityFacilitatorUrl(Message handler) {
        super(handler);
        GetCityFacilitatorUrlRequest request = new GetCityFacilitatorUrlRequest();
        setRequestData(request);
    }

    @Override
    public void onComplete() {
        // The field is written only after the helper check, isSuccess, and the non-null response
        // and data checks all pass; any failure leaves it null on a new object.
        if (MessageHelper.getInstance().isSuccessParam(this,
                CunAppActivitiesManager.getTopActivity())) {
            if (isSuccess()) {
                GetCityFacilitatorUrlResponse response = getResponse();
                if (response != null) {
                    GetCityFacilitatorUrlResponseData data = response.getData();
                    if (data != null) {
                        cityFacilitatorUrl = data.result;
                    }
                }
            }
        }
    }
}
