/*
 * Sends the remind request under a fixed API name and version and hands the parsed RemindResult to
 * a listener. execute starts the request with RemindJhsResponse as the response class.
 * configMtopRequest adds the ecode and session requirements on top of the base setup. onSuccess
 * unwraps the response data for the listener held in mRequestListenerRef.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.jhs.RemindJhsResponse;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 用户触发唤醒提醒的请求.
 */

public class RemindJhsRequestClient extends MtopRequestClient<RemindJhsRequestParams, RemindJhsResponse.RemindResult> {

    private static final String API_NAME = "mtop.ju.user.collection.add";
    private static final String API_VERSION = "2.0";

    public RemindJhsRequestClient(RemindJhsRequestParams requestParams,
    		String apiUrlParam, MtopRequestListener<RemindJhsResponse.RemindResult> mtopRequestListener){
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
		// The base configuration runs first, so these two flags are applied on top of it rather
		// than being overwritten.
		super.configMtopRequest(mtopRequest);
		mtopRequest.setNeedEcode(true);
	    mtopRequest.setNeedSession(true);
	}

	@Override
	public void execute() {
		// The class passed here decides the type of responseObject in onSuccess, which is what
		// makes the cast there hold.
		mRemoteBusiness.startRequest(RemindJhsResponse.class);
	}
	
	@Override
	public void onSuccess(int requestType, MtopResponse response,
			BaseOutDo responseObject, Object mtopContext) {
		RemindJhsResponse responseSuccess = responseObject != null ? (RemindJhsResponse) responseObject : null;
		MtopRequestListener<RemindJhsResponse.RemindResult> listener = mRequestListenerRef.get();
	    // If the listener reference no longer yields a listener, the result is dropped silently.
	    if (listener != null) {
	        if (responseSuccess != null) {
	        	listener.onSuccess(responseSuccess.getData());
	        } else {
	        	// A missing response object still notifies the listener, with null as the result.
	        	listener.onSuccess(null);
	        }
	    }
	}

}
