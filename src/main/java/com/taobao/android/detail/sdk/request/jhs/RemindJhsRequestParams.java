/*
 * Builds the parameters for the remind request: the constructor stores an item id, and buildParams
 * returns a new map holding it under the itemNumId key.
 */
package com.taobao.android.detail.sdk.request.jhs;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

public class RemindJhsRequestParams implements MtopRequestParams {
	
	/** 商品ID*/
    private String mItemId;
    /** 商品ID*/
    private static final String K_ITEM_ID = "itemNumId";
    
    public RemindJhsRequestParams(String itemId){
    	mItemId = itemId;
    }

	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		// A null item id gives an empty map instead of a null-valued entry.
		if(mItemId!=null){
			params.put(K_ITEM_ID, mItemId);
		}
		return params;
	}

}
