/*
 * Builds the order rate info request: the constructor sets the API name, the version, and the
 * ecode and session flags, then makes an empty parameter map for setOrderId to fill.
 */
package com.taobao.tao.rate.net.mtop.model.main.query.old;

import java.util.HashMap;

import com.taobao.tao.rate.net.mtop.Constants;

import mtopsdk.mtop.domain.MtopRequest;

/**
 * Asks for the rate form of an order.
 */
public class GetOrderRateInfoRequest extends MtopRequest {

    public GetOrderRateInfoRequest() {
        setApiName(Constants.QUERY_ORDER_RATE_INFO_METHOD);
        setVersion(Constants.QUERY_ORDER_RATE_INFO_VERSION);
        setNeedEcode(true);
        setNeedSession(true);
        dataParams = new HashMap<String, String>();
    }

    /**
     * A second call replaces the earlier order id, since the map keeps one value per key.
     */
    public void setOrderId(String orderId) {
        dataParams.put("orderId", orderId);
    }
}
