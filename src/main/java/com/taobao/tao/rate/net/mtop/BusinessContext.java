/*
 * Holds one request's parameter map together with the listener and numeric business id that travel
 * with it; getParam gives null until setRequestParams supplies a map.
 */
package com.taobao.tao.rate.net.mtop;

import com.taobao.tao.rate.net.IBusinessListener;

import java.util.Map;

public class BusinessContext {
    private Map<String, String> requestParams;
    public IBusinessListener<?> listener;
    public int businessId;

    public void setRequestParams(Map<String, String> requestParams) {
        this.requestParams = requestParams;
    }

    public String getParam(String key) {
        return requestParams != null ? requestParams.get(key) : null;
    }
}
