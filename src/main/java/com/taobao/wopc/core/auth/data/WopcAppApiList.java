/*
 * Records, for each api name, whether an app key is allowed to call it.
 */
package com.taobao.wopc.core.auth.data;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <pre>
 * 
 * 描 述：api权限列表
 * </pre>
 */
public class WopcAppApiList implements Serializable {

    private static final long  serialVersionUID = 4279022093049456061L;

    public String              appKey;

    /**
     * ConcurrentHashMap rejects null keys and values, so a null name or permission throws
     * NullPointerException.
     */
    public Map<String, Boolean> apiList          = new ConcurrentHashMap<>();

    public Boolean getApiPermission(String apiName) {
        // Returns null when the name is not listed.
        return apiList.get(apiName);
    }

    public void setApiPermission(String apiName, Boolean permission) {
        apiList.put(apiName, permission);
    }

}
