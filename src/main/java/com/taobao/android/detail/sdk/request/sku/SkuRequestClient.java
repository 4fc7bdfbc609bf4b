package com.taobao.android.detail.sdk.request.sku;

import android.os.AsyncTask;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.request.DetailParseTask;
import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.structure.MainStructureEngine;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * The item's data for a SKU panel opened outside the detail page (the cart, the SKU screen): the
 * detail API's answer read into nodes, without the page's layout.
 */
public class SkuRequestClient extends MtopRequestClient<SkuRequestParams, NodeBundleWrapper> {

    private static final String API_NAME    = "mtop.taobao.detail.getDetail";
    private static final String API_VERSION = "6.0";

    public SkuRequestClient(SkuRequestParams requestParams, String ttid,
                            MtopRequestListener<NodeBundleWrapper> requestListener) {
        super(requestParams, ttid, requestListener);
    }

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    /** The answer is read off the UI thread; the listener is called on the UI thread. */
    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object handler) {
        new DetailParseTask<NodeBundleWrapper>(null, mtopResponse, mRequestListenerRef) {
            @Override
            protected NodeBundleWrapper answer(MainStructureEngine engine, NodeBundle nodeBundle) {
                return new NodeBundleWrapper(nodeBundle);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
