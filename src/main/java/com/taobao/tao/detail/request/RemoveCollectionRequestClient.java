/*
 * Sends the collection-removal request and passes the raw MtopResponse to the listener instead of
 * a parsed payload. It keeps the inherited execute, and configMtopRequest adds ecode and session
 * requirements after the base setup.
 */
package com.taobao.tao.detail.request;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class RemoveCollectionRequestClient extends MtopRequestClient<CollectionRequestParams, MtopResponse>{

    private static final String API_NAME = "com.taobao.mcl.fav.delcollect";
    private static final String API_VERSION = "2.0";
    
    public RemoveCollectionRequestClient(CollectionRequestParams requestParams,
    		String apiUrlParam, MtopRequestListener<MtopResponse> mtopRequestListener){
        super(requestParams, apiUrlParam, mtopRequestListener);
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
		super.configMtopRequest(mtopRequest);
		mtopRequest.setNeedEcode(true);
	    mtopRequest.setNeedSession(true);
	}
	
	@Override
	public void onSuccess(int requestType, MtopResponse response,
			BaseOutDo responseObject, Object mtopContext) {
		MtopRequestListener<MtopResponse> listener = mRequestListenerRef.get();
	    if (listener != null) {
	    	// responseObject is ignored here; the listener receives the whole raw response even
	    	// when responseObject is null.
	    	listener.onSuccess(response);
	    }
	}
}
