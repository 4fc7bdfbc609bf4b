package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Payload of the createAddress response, holding an addressId string that is public and also
 * reachable through accessors.
 */
public class ComTaobaoMtopDeliverCreateAddressResponseData implements IMTOPDataObject {

	public String addressId;

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
}
