/*
 * Request client for the add-collection API that requires ecode and session and hands the raw
 * MtopResponse to the listener on success. The request method is whatever the base class sets.
 */
package com.taobao.tao.detail.request;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class AddCollectionRequestClient extends MtopRequestClient<CollectionRequestParams, MtopResponse>{

    private static final String API_NAME = "com.taobao.mcl.fav.addCollect";
    private static final String API_VERSION = "2.0";

    public AddCollectionRequestClient(CollectionRequestParams params, String tag, MtopRequestListener<MtopResponse> requestListener) {
        super(params, tag, requestListener);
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
        // Calling super first keeps the base request settings before ecode and session are
        // required.
        super.configMtopRequest(mtopRequest);

        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo,
                          Object baseType) {
        // Nothing is delivered when the listener reference returns null.
        MtopRequestListener<MtopResponse> requestListener = mRequestListenerRef.get();
        if (requestListener != null) {
            requestListener.onSuccess(response);
        }
    }
}
