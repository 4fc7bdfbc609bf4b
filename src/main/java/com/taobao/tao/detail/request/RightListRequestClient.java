/*
 * Requests a rights list for the given service ids and hands the parsed RightListModel to a
 * listener. execute starts the request with RightListResult as the response class. onSuccess casts
 * responseObject to that class and passes its model on.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.right.RightListModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class RightListRequestClient extends MtopRequestClient<RightListRequestParams, RightListModel> {

	private static final String API_NAME = "mtop.order.queryOrderService";
	private static final String API_VERSION = "3.1";

    public RightListRequestClient(RightListRequestParams requestParams,
    		String apiUrlParam, MtopRequestListener<RightListModel> mtopRequestListener){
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
	public void execute() {
		// Without a remote business object nothing is sent, so the listener is never called.
		if (mRemoteBusiness!=null){
			mRemoteBusiness.startRequest(RightListResult.class);
		}
	}

    @Override
	public void onSuccess(int requestType, MtopResponse response,
			BaseOutDo responseObject, Object mtopContext) {
    	// The cast relies on execute having passed RightListResult as the response class.
    	RightListResult responseSuccess = responseObject != null ? (RightListResult) responseObject : null;
		MtopRequestListener<RightListModel> listener = mRequestListenerRef.get();
	    if (listener != null) {
	        if (responseSuccess != null) {
	        	listener.onSuccess(responseSuccess.getRightList());
	        } else {
	        	// A null response object still reaches the listener, as a null model.
	        	listener.onSuccess(null);
	        }
	    }
	}
}
