// Stand-in for the marketing SDK's gateway facade (outside SDK, not available). It sends each
// request through the API gateway client (com.taobao.tao.remotebusiness, itself a stand-in that
// answers from the data a run gives the gateway server stand-in).
package com.taobao.marketing.adapter.mtop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.io.Serializable;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class MarketingMtop implements IMarketingMtop {
    private static final MarketingMtop instance = new MarketingMtop();

    public static MarketingMtop getInstance() {
        return instance;
    }

    public boolean request(MarketingRequestListener listener, MarketingRequest request) {
        return sendRequest(listener, request);
    }

    public MarketingResponse syncRequest(MarketingRequest request) {
        return sendRequest(request);
    }

    @Override
    public boolean sendRequest(final MarketingRequestListener listener, MarketingRequest request) {
        if (request == null) {
            return false;
        }
        RemoteBusiness business = RemoteBusiness.build(toMtopRequest(request));
        business.registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext) {
                if (listener != null) {
                    listener.onSuccess(requestType, toResponse(response));
                }
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object requestContext) {
                if (listener != null) {
                    listener.onFailure(requestType, toResponse(response));
                }
            }

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
                onError(requestType, response, requestContext);
            }
        });
        business.startRequest(request.requestId, null);
        return true;
    }

    @Override
    public MarketingResponse sendRequest(MarketingRequest request) {
        if (request == null) {
            return null;
        }
        return toResponse(RemoteBusiness.build(toMtopRequest(request)).syncRequest());
    }

    private static MtopRequest toMtopRequest(MarketingRequest request) {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(request.apiName);
        mtopRequest.setVersion(request.version == null || request.version.length() == 0 ? "2.0" : request.version);
        mtopRequest.setNeedSession(request.needSession);
        mtopRequest.setNeedEcode(request.needEcode);
        JSONObject data = new JSONObject();
        putAll(data, request.params);
        putAll(data, request.dataParams);
        mtopRequest.setData(data.toJSONString());
        return mtopRequest;
    }

    private static void putAll(JSONObject data, Map<String, Serializable> params) {
        if (params != null) {
            for (Map.Entry<String, Serializable> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    data.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }
    }

    private static MarketingResponse toResponse(MtopResponse mtopResponse) {
        if (mtopResponse == null) {
            return null;
        }
        MarketingResponse response = new MarketingResponse();
        response.retCode = mtopResponse.getRetCode();
        response.retMsg = mtopResponse.getRetMsg();
        response.responseCode = String.valueOf(mtopResponse.getResponseCode());
        response.bytedata = mtopResponse.getBytedata();
        org.json.JSONObject data = mtopResponse.getDataJsonObject();
        response.setDataJsonObject(data);
        if (data != null) {
            response.jsonData = data.toString();
            response.data = response.jsonData;
            response.dataMap = JSON.parseObject(response.jsonData);
        }
        return response;
    }
}
