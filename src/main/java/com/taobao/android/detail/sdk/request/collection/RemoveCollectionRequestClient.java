/*
 * Calls the delcollect API, version 2.0, and shares CollectionRequestParams with the add client,
 * so both send the same itemId and favType. Its request settings and success path match the add
 * client, and the raw MtopResponse goes to the listener.
 */
package com.taobao.android.detail.sdk.request.collection;

import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 删除collection client
 */
public class RemoveCollectionRequestClient extends MtopRequestClient<CollectionRequestParams, MtopResponse>{

    /**
     * The lowercase name differs from the add client's addCollect; the string must match the
     * server API exactly.
     */
    private final static String API_NAME = "com.taobao.mcl.fav.delcollect";
    private final static String API_VERSION = "2.0";

    public RemoveCollectionRequestClient(CollectionRequestParams requestParams, String ttid, MtopRequestListener<MtopResponse> requestListener) {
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
        // Keeps the base configuration and then adds the ecode and session flags.
        super.configMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // When the listener is no longer available, the result is dropped.
        MtopRequestListener<MtopResponse> requestListener = mRequestListenerRef.get();
        if (requestListener != null) {
            requestListener.onSuccess(mtopResponse);
        }
    }

}
