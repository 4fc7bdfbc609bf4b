/*
 * Request parameter for the provider lookup: it wraps an android.os.Message and attaches a
 * ProviderRequest holding the item id, with ProviderResponse as the response type.
 */
package com.taobao.cun.bundle.proxy;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

public class ProviderParam extends BaseProxy.Param<ProviderResponse> {
    public ProviderParam(Message message,String itemId) {
        super(message);
        ProviderRequest request = new ProviderRequest();
        request.itemId = itemId;
        setRequestData(request);
    }
}
