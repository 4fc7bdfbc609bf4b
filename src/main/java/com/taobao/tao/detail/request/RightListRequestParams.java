/*
 * Builds the parameters for the rights list request: the service ids when given, plus a fixed
 * model entry.
 */
package com.taobao.tao.detail.request;

import java.util.HashMap;

public class RightListRequestParams implements MtopRequestParams {
	
	/** 服务ID*/
    private String mServiceIds;
    /** service id*/
    private static final String K_SERVICE_IDS = "serviceIds";
    
    private static final String K_MODEL = "model";
    private static final String V_MODEL = "Detail";
    
    public RightListRequestParams(String serviceIds) {
    	mServiceIds = serviceIds;
    }

	@Override
	public HashMap<String, String> toMap() {
		HashMap<String, String> params = new HashMap<String, String>();
		// A null serviceIds leaves that key out, so the map then holds only model=Detail.
		if (mServiceIds!=null){
			params.put(K_SERVICE_IDS, mServiceIds);
		}
		// Added on every call, whether or not service ids were given.
		params.put(K_MODEL, V_MODEL);
		return params;
	}

}
