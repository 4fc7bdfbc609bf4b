/*
 * Response wrapper whose getData returns the AddAddressInfoResponseData payload held in its public
 * data field.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class AddAddressInfoResponse extends BaseOutDo {
	public AddAddressInfoResponseData data;  

	@Override  
	public AddAddressInfoResponseData getData() {  
		return data;  
	}  
}
