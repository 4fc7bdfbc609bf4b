package com.taobao.order.sdk.network;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import unnamed.MtopRequestHandler;
import unnamed.MtopRequestListener;

/**
 * Sends an order SDK request (api, version, parameters) through the gateway client and hands its
 * answer to the listener with the parameters that were sent. The gateway client signs the request
 * with the app's own key, so the key given to initParam is not sent again.
 */
public class OrderRequestClient implements MtopRequestHandler {

    private String api;
    private String version;
    private Map<String, String> params;
    private MtopRequestListener listener;
    private RemoteBusiness business;

    @Override
    public void initParam(String api, String version, String methodName, Map<String, String> params, MtopRequestListener listener) {
        this.api = api;
        this.version = version;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void onStartRequest() {
        MtopRequest request = new MtopRequest();
        request.setApiName(api);
        request.setVersion(version);
        request.setNeedSession(true);
        request.setData(JSON.toJSONString(params));
        business = RemoteBusiness.build(request).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
                listener.onSuccess(response, outDo, context, params);
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object context) {
                listener.onError(response, context, params);
            }

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object context) {
                listener.onSystemError(response, context, params);
            }
        });
        business.reqMethod(MethodEnum.POST);
        listener.onStart(params);
        business.startRequest();
    }

    @Override
    public void onCancelRequest() {
        if (business != null) {
            business.cancelRequest();
        }
    }
}
