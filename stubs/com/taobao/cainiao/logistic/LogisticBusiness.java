/*
 * Stand-in for the logistics SDK (outside code, not available): asks the API gateway for the
 * logistics of an order; the answer reaches the listener as request type 4.
 */
package com.taobao.cainiao.logistic;

import android.content.Context;

import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.MtopRequest;

/**
 * Each getLogisticR call sends a new version 1.0 request, with the order id as the tradeId of its
 * JSON data, through RemoteBusiness to the listener given at construction.
 */
public class LogisticBusiness {

    public static final String API_NAME = "mtop.cnwireless.CNLogisticDetailService.queryLogisDetailByTradeId";
    public static final int REQUEST_TYPE = 4;

    private final String orderId;
    private final String cacheGroup;
    private final IRemoteBaseListener listener;

    public LogisticBusiness(Context context, String orderId, String cacheGroup, IRemoteBaseListener listener) {
        this.orderId = orderId;
        this.cacheGroup = cacheGroup;
        this.listener = listener;
    }

    public void getLogisticR(Object extra, String ttid) {
        MtopRequest request = new MtopRequest();
        request.setApiName(API_NAME);
        request.setVersion("1.0");
        request.setNeedEcode(true);
        request.setNeedSession(true);
        request.setData("{\"tradeId\":\"" + orderId + "\"}");
        RemoteBusiness.build(request, ttid).registeListener(listener).startRequest(REQUEST_TYPE,
                MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse.class);
    }
}
