/*
 * Stand-in for the maker's service locator (com.taobao.android.service.Services), which binds an
 * interface to the service that implements it. The services it hands out here run in the app's
 * process: the switch SDK's config center (IConfigCenterService). An interface with no local
 * implementation gets null, which its callers treat as "service not there".
 */
package com.taobao.android.service;

import android.content.Context;

import com.taobao.wswitch.api.service.IConfigCenterService;
import com.taobao.wswitch.api.service.LocalConfigCenterService;

import java.util.HashMap;
import java.util.Map;

public class Services {
    private static final Map<Class<?>, Object> BOUND = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Context context, Class<T> type) {
        Object service = BOUND.get(type);
        if (service == null && context != null && type == IConfigCenterService.class) {
            service = new LocalConfigCenterService(context);
            BOUND.put(type, service);
        }
        return (T) service;
    }
}
