/*
 * Starts the provider lookup for one item through BaseProxy.execute2, then returns the param so
 * the caller keeps a handle on the request.
 */
package com.taobao.cun.bundle.proxy;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

public class ProviderProxy extends BaseProxy {
    public Param fetchProvider(Message msg, String itemId) {
        ProviderParam param = new ProviderParam(msg,itemId);
        execute2(param);
        return param;
    }
}
