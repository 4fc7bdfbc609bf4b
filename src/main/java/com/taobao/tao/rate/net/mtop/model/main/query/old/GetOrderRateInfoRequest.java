package com.taobao.tao.rate.net.mtop.model.main.query.old;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopRequest;

/**
 * Asks for the rate form of an order.
 */
public class GetOrderRateInfoRequest extends MtopRequest {

    public GetOrderRateInfoRequest() {
        setApiName("mtop.createrate.getOrderRateInfo");
        setVersion("1.0");
        setNeedEcode(true);
        setNeedSession(true);
        dataParams = new HashMap<String, String>();
    }

    public void setOrderId(String orderId) {
        dataParams.put("orderId", orderId);
    }
}
