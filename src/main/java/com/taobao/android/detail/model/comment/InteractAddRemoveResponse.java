/*
 * Wraps the result of an add or remove interaction, exposing the target id as the rate id and the
 * add text as a like flag.
 */
package com.taobao.android.detail.model.comment;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class InteractAddRemoveResponse extends BaseOutDo {

	InteractAddRemoveResponseData mData;

	@Override
	public Object getData() {
		return mData;
	}
	
	public void setData(InteractAddRemoveResponseData mData) {
        this.mData = mData;
    }

    public String getRateId() {
	    return mData != null ? mData.targetId : null;
	}
    
    public boolean getIsLike() {
        // The check ignores case, so "TRUE" gives true. Null data, a null add or any other text
        // gives false.
        return mData != null ? "true".equalsIgnoreCase(mData.add) : false;
    }

	public static class InteractAddRemoveResponseData implements IMTOPDataObject {

		public String targetId;

		public String accountId;

		public String fansId;
		
		public String add;
	}
}
