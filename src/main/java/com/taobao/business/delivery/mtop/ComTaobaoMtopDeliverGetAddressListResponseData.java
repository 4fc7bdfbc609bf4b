/*
 * Payload that holds the returned addresses as a DeliveryInfo array.
 */
package com.taobao.business.delivery.mtop;

import com.taobao.business.delivery.dataobject.DeliveryInfo;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverGetAddressListResponseData implements
		IMTOPDataObject {
	/**
	 * Null until set; the getter returns this same array reference, so a change to its elements is
	 * seen by every holder.
	 */
	public DeliveryInfo[] addressList;

	public DeliveryInfo[] getAddressList() {
		return addressList;
	}

	public void setAddressList(DeliveryInfo[] addressList) {
		this.addressList = addressList;
	}

}
