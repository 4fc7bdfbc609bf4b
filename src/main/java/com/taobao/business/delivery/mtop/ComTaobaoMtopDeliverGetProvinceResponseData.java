/*
 * Payload that holds the province list as a DivisionInfo array, the same element type as the
 * child-division response.
 */
package com.taobao.business.delivery.mtop;

import com.taobao.business.delivery.dataobject.DivisionInfo;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverGetProvinceResponseData implements
		IMTOPDataObject {

	/**
	 * Null until set; the getter hands back this same array reference, not a copy.
	 */
	public DivisionInfo[] province;

	public DivisionInfo[] getProvince() {
		return province;
	}

	public void setProvince(DivisionInfo[] province) {
		this.province = province;
	}
}
