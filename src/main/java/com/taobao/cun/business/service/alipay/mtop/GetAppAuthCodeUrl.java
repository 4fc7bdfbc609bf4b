/*
 * Wraps the auth-code page request: the constructor attaches an empty request body, and onComplete
 * copies the returned result string into authCodeUrl.
 */
package com.taobao.cun.business.service.alipay.mtop;

import android.os.Message;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.BaseProxy;

/**
 * 获取APP授权页的URL连接
 */
public class GetAppAuthCodeUrl extends BaseProxy.Param<GetAppAuthCodeUrlResponse> {

    //APPID授权页连接
    public String authCodeUrl;

    public GetAppAuthCodeUrl(Message handler) {
        super(handler);
        GetAppAuthCodeUrlRequest request = new GetAppAuthCodeUrlRequest();
        setRequestData(request);
    }

    @Override
    public void onComplete() {
        // authCodeUrl is written only when the helper accepts this param against the top activity,
        // isSuccess holds, and both response and data are non-null; otherwise it keeps its old
        // value, which is null on a new object.
        if (MessageHelper.getInstance().isSuccessParam(this,
                CunAppActivitiesManager.getTopActivity())) {
            if (isSuccess()) {
                GetAppAuthCodeUrlResponse response = getResponse();
                if (response != null) {
                    GetAppAuthCodeUrlResponseData data = response.getData();
                    if (data != null) {
                        authCodeUrl = data.result;
                    }
                }
            }
        }
    }
}
