/*
 * Sends marketing requests through RemoteBusiness, either asynchronously with a listener or
 * synchronously with a returned response. Both paths build the MtopRequest the same way, ask for
 * original JSON with wua, and optionally add caching and the open-API key and token. For async
 * calls the listener is stored in callbackList under request.requestType. This object then
 * receives onSuccess, onError and onSystemError, which look the listener up by that type, pass it
 * a converted MarketingResponse and remove it.
 */
package com.taobao.marketing.tbadapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar3;
import com.taobao.login4android.api.Login;
import com.taobao.marketing.adapter.mtop.IMarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingRequest;
import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.marketing.utils.StringUtil;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.tao.util.TaoHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

@SuppressLint("UseSparseArrays")
public class TBMTopAdapter implements IMarketingMtop, IRemoteBaseListener {


    /**
     * Only one pending listener is kept per request type: a second request of the same type
     * replaces the first listener, and the first reply to arrive consumes it.
     */
    protected Map<Integer, MarketingRequestListener> callbackList = new ConcurrentHashMap<>();

    @Override
    public boolean sendRequest(MarketingRequestListener callback, MarketingRequest request) {
        dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
        boolean success = false;
        // A null request returns false without registering anything; otherwise true is returned as
        // soon as the request starts, before any reply.
        if (request == null) {
            return success;
        }
        // The listener is stored before startRequest because a reply can arrive at any time after
        // it; a null callback throws here since ConcurrentHashMap rejects null values.
        callbackList.put(request.requestType, callback);

        RemoteBusiness mtopBusiness = (RemoteBusiness) RemoteBusiness.build(getMtopRequest(request),
                TaoHelper.getTTID()).setJsonType(JsonTypeEnum.ORIGINALJSON).useWua();

        mtopBusiness.setBizId(request.bizId);
        if (request.useCache) {
            mtopBusiness.useCache();
        }
        if (!TextUtils.isEmpty(request.openAppKey) && !TextUtils.isEmpty(request.accessToken)) {
            mtopBusiness.addOpenApiParams(request.openAppKey, request.accessToken);
        }
        // requestType becomes the reqType the callbacks receive, which links each reply back to
        // its stored listener.
        mtopBusiness.registeListener(this).startRequest(request.requestType, null);
        success = true;
        return success;
    }

    @Override
    public MarketingResponse sendRequest(MarketingRequest request) {
        dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);

        MarketingResponse response = null;

        // A null request yields null, as does a null MtopResponse from syncRequest.
        if (request == null) {
            return response;
        }


        RemoteBusiness mtopBusiness = (RemoteBusiness) RemoteBusiness.build(getMtopRequest(request),
                TaoHelper.getTTID()).setJsonType(JsonTypeEnum.ORIGINALJSON).useWua();

        mtopBusiness.setBizId(request.bizId);
        if (request.useCache) {
            mtopBusiness.useCache();
        }
        if (!TextUtils.isEmpty(request.openAppKey) && !TextUtils.isEmpty(request.accessToken)) {
            mtopBusiness.addOpenApiParams(request.openAppKey, request.accessToken);
        }

        // syncRequest waits for the reply on the calling thread; no listener is registered and
        // callbackList is untouched.
        response = toWopcResponse(mtopBusiness.syncRequest());

        return response;
    }


    private MtopRequest getMtopRequest(MarketingRequest request) {
        dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
        // An empty version is replaced with "2.0" and written back into the caller's request
        // object.
        if (TextUtils.isEmpty(request.version)) {
            request.version = "2.0";
        }
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(request.apiName);
        mtopRequest.setVersion(request.version);
        mtopRequest.setNeedEcode(request.needEcode);
        // A session is requested only when Login already holds a sid.
        mtopRequest.setNeedSession(Login.getSid() != null);
        if (request.dataParams != null) {
            // If the request's existing data parses to null, an empty JSON object is used instead.
            JSONObject json = JSONObject.parseObject(mtopRequest.getData());
            if (json == null) {
                json = new JSONObject();
            }
            Set<?> entrySet = request.dataParams.entrySet();
            Iterator it = entrySet.iterator();
            while (it.hasNext()) {
                @SuppressWarnings("unchecked")
                Map.Entry<String, Serializable> params = (Map.Entry<String, Serializable>) it.next();
                // Entries with null values are dropped, and every other value is sent as its
                // toString() text, so {count=3} becomes {"count":"3"}.
                if (params.getValue() != null) {
                    json.put(params.getKey(), params.getValue().toString());
                }
            }
            mtopRequest.setData(json.toString());
        }
        return mtopRequest;
    }

    public void cancelRequest() {
    }

    public boolean isRequestCanceled() {
        return false;
    }

    /**
     * After clearing, replies to requests still in flight find no listener and are ignored.
     */
    public void destroy() {
        callbackList.clear();
    }

    @Override
    public void onError(int reqType, MtopResponse response, Object o) {
        dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
        // Replies whose type has no stored listener, including ones already answered or cleared by
        // destroy, are ignored.
        if (callbackList == null || callbackList.get(reqType) == null) {
            return;
        }

        MarketingResponse responseResult = toWopcResponse(response);
        // The listener receives null when the mtop response itself is null.
        callbackList.get(reqType).onRequestError(reqType, responseResult);

        callbackList.remove(reqType);
    }

    @Override
    public void onSuccess(int reqType, MtopResponse response, BaseOutDo baseOutDo, Object o) {
        dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
        if (callbackList == null || callbackList.get(reqType) == null) {
            return;
        }
        MarketingResponse responseResult = toWopcResponse(response);
        callbackList.get(reqType).onRequestSuccess(reqType, responseResult);

        callbackList.remove(reqType);
    }

    @Override
    public void onSystemError(int reqType, MtopResponse response, Object o) {
        dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
        if (callbackList == null || callbackList.get(reqType) == null) {
            return;
        }
        MarketingResponse responseResult = toWopcResponse(response);
        // System errors reach the listener through the same onRequestError call as ordinary
        // errors.
        callbackList.get(reqType).onRequestError(reqType, responseResult);


        callbackList.remove(reqType);
    }


    private MarketingResponse toWopcResponse(MtopResponse response) {
        dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
        // A null response returns null; otherwise codes and raw bytes are copied, while data and
        // dataMap are filled only when a JSON data object is present.
        MarketingResponse responseResult = new MarketingResponse();
        if (response == null) {
            return null;
        }
        responseResult.bytedata = response.getBytedata();
        // The numeric response code is stored as its decimal string, so 200 becomes "200".
        responseResult.responseCode = "" + response.getResponseCode();
        responseResult.retCode = response.getRetCode();
        responseResult.retMsg = response.getRetMsg();
        if (response.getDataJsonObject() != null) {
            String dataStr = response.getDataJsonObject().toString();
            // The data object is serialized and parsed again so jsonToMap gets a fastjson object;
            // dataMap is a shallow copy of the map it returns.
            Map<String, String> map = StringUtil.jsonToMap(JSON.parseObject(dataStr));
            responseResult.dataMap = new HashMap<String, Object>(map);
            responseResult.data = dataStr;
        }

        return responseResult;
    }

    public int getRequestType(String api) {
        // A null or empty api gives 0; otherwise its String.hashCode is used, so two api names
        // with equal hashes share one request type.
        return TextUtils.isEmpty(api) ? 0 : api.hashCode();
    }
}
