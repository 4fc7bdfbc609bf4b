/*
 * Calls the addCollect API, version 2.0, with CollectionRequestParams as the body. Its setup
 * matches the add-bag client except that it has no POST override. onSuccess passes the raw
 * MtopResponse straight to the listener if one is still reachable.
 */
package com.taobao.android.detail.sdk.request.collection;

import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 添加collection client
 */
public class AddCollectionRequestClient extends MtopRequestClient<CollectionRequestParams, MtopResponse>{

    private final static String API_NAME = "com.taobao.mcl.fav.addCollect";
    private final static String API_VERSION = "2.0";

    public AddCollectionRequestClient(CollectionRequestParams requestParams, String ttid, MtopRequestListener<MtopResponse> requestListener) {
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

    @Override
    protected void configMtopRequest(MtopRequest mtopRequest) {
        // Base settings first, then the ecode and session flags, the same as in the remove client,
        // so add and remove calls go out the same way.
        super.configMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // Null when the listener is gone; the response is then silently dropped.
        MtopRequestListener<MtopResponse> requestListener = mRequestListenerRef.get();
        if (requestListener != null) {
            requestListener.onSuccess(mtopResponse);
        }
    }

}
