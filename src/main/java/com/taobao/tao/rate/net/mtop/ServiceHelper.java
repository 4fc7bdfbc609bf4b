/*
 * Builds and tracks the RemoteBusiness for each rating request and delivers its outcome to the
 * right listener. createRemoteBusiness tags each request with a BusinessContext holding a new id,
 * the listener and the parameters, and stores the business under that id. notifyListener later
 * takes it out and calls the listener, so each id is answered at most once.
 */
package com.taobao.tao.rate.net.mtop;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.rate.net.IBusinessListener;
import com.taobao.tao.rate.sdk.engine.RateSDK;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;

/**
 * 作为一个帮手，帮助serviceImpl类完成某些工作
 */
public class ServiceHelper {

    /**
     * Holds pending requests keyed by business id. An entry lives from createRemoteBusiness until
     * notifyListener removes it.
     */
    private HashMap<Integer, RemoteBusiness> mBusinessMap = new HashMap<Integer, RemoteBusiness>();
    /**
     * Ids start at 0 and rise by one per request; for example, the first two requests get 0 and 1.
     */
    private  AtomicInteger mServiceId = new AtomicInteger();

    public ServiceHelper() {

    }

    public int getBusinessId(RemoteBusiness business) {
        if (business == null) return -1;
        BusinessContext context = business.requestContext instanceof BusinessContext
                ? (BusinessContext) business.requestContext : null;
        return context == null ? -1 : context.businessId;
    }

    public RemoteBusiness createRemoteBusiness(MtopRequest request, IBusinessListener<?> listener,
                                                HashMap<String, String> paramsMap) {
        RemoteBusiness business = null;
        if (request == null) return null;
        BusinessContext bContext = new BusinessContext();
        bContext.setRequestParams(paramsMap);
        bContext.businessId = mServiceId.getAndIncrement();
        bContext.listener = listener;

        // 参数已序列化写入data，清空dataParams
        request.setData(JSONObject.toJSONString(request.dataParams));
        request.dataParams = null;
        business = RemoteBusiness.build(request);
        business.setBizId(RateSDK.getInstance().getPackageId());
        business.reqMethod(MethodEnum.POST);
        business.retryTime(1);
        business.requestContext = bContext;
        mBusinessMap.put(bContext.businessId, business);
        return business;
    }

    public <T> void notifyListener(Object object, final boolean isSuccess,
                                    T data, String errorCode, String errorMsg) {
        // Ignores callbacks whose context is not a BusinessContext or whose id is no longer
        // stored, so a repeated callback is dropped.
        if (!(object instanceof BusinessContext)) return;
        BusinessContext bContext = (BusinessContext) object;
        RemoteBusiness business = mBusinessMap.remove(bContext.businessId);
        if (business == null) return;
        IBusinessListener<T> businessListener = (IBusinessListener<T>) bContext.listener;
        if (businessListener == null) return;
        // Every failure reaches the listener as ERROR_OTHER with the given code and message.
        if (isSuccess) businessListener.onSuccess(data);
        else businessListener.onError(IBusinessListener.ErrorType.ERROR_OTHER, errorCode, errorMsg);
    }
}
