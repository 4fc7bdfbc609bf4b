/*
 * Adapts the purchase kit's query client to the app's ApiService. initQuery records the API name,
 * version, params and a weak reference to the listener; executeQuery sends the request; the
 * SimpleApiCallback methods forward the outcome to the listener if it is still reachable. Calls
 * must follow that order, since executeQuery before initQuery sends nothing.
 */
package com.taobao.cun.bundle.purchase.provider;

import android.content.Context;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.BaseRequest;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;
import com.taobao.tao.purchase.definition.QueryClient;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.network.QueryListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

@Implementation
public class QueryProvider extends SimpleApiCallback implements QueryClient {
    /**
     * Held weakly so this provider does not keep the listener alive; once it is collected, results
     * are dropped.
     */
    private WeakReference<QueryListener> listenerRef;

    private BaseRequest request;
    private ApiExecutor executor;
    private Map<String,Object> params;


    @Override
    public QueryClient initQuery(Context context, String queryName, String apiName, String apiVersion, Map<String, String> params, QueryListener listener) {
        listenerRef = new WeakReference<QueryListener>(listener);

        request = new BaseRequest();
        request.API_NAME = apiName;
        request.VERSION = apiVersion;
        // Every query is sent with ecode and session required.
        request.NEED_ECODE = true;
        request.NEED_SESSION = true;

        this.params = new HashMap<String, Object>();
        // The params are copied into a new map; a null map makes putAll throw.
        this.params.putAll(params);
        return this;
    }

    @Override
    public void executeQuery() {

        if (request != null) {
            // Only the createOrder API is sent with the wua flag set; all other APIs send false.
            boolean isWua = "mtop.trade.createOrder".equals(request.API_NAME);
            ApiService apiService = BundlePlatform.getService(ApiService.class);
            executor = apiService.executeRequestWua(0, request, this,
                params, null, isWua , (Object[]) null);
        }
    }

    @Override
    public void cancelQuery() {
        if (executor != null) {
            // Cancels only a request started by executeQuery; before that it does nothing.
            executor.cancel();
        }
    }

    @Override
    public void onSuccess(int requestType, Object result, Object... extras) {
        QueryListener listener = listenerRef.get();
        if (listener != null) {
            // The result is cast to a byte array, so any other result type throws here.
            listener.onSuccess((byte[])result);
        }
    }

    @Override
    public void onFailure(int requestType, ResponseMessage response) {
        QueryListener listener = listenerRef.get();
        if (listener != null) {
            // Passes the plain and formatted messages, with null as the third argument.
            listener.onFailure(response.getMessage(), response.getFormattedMessage(true), null);
        }
    }
}
