/*
 * Each method builds one request param, hands it to the inherited execute2 and returns that same
 * object, whose URL field is filled only when its onComplete runs.
 */
package com.taobao.cun.business.service.alipay.mtop;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

public class AliPayMtopProxy extends BaseProxy {
    /**
     * 获取县域站点的URL连接
     */
    public Param getCityFacilitatorUrl(Message handler) {
        final GetCityFacilitatorUrl param = new GetCityFacilitatorUrl(handler);
        execute2(param);
        return param;
    }

    /**
     * 获取APP授权页的URL连接
     */
    public Param getAppAuthCodeUrl(Message handler) {
        final GetAppAuthCodeUrl param = new GetAppAuthCodeUrl(handler);
        execute2(param);
        return param;
    }

    /**
     * 获取充值页的URL连接
     */
    public Param getPucChargeUrl(String status, Message handler) {
        // The caller's status becomes the request code, while the type is always the literal
        // string "code".
        final GetPucChargeUrl param = new GetPucChargeUrl(status, "code",handler);
        execute2(param);
        return param;
    }
}
