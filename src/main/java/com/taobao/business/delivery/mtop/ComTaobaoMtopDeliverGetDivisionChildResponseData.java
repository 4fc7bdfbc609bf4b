/*
 * Payload that holds the child divisions as a DivisionInfo array along with a boolean flag,
 * isTown.
 */
package com.taobao.business.delivery.mtop;

import com.taobao.business.delivery.dataobject.DivisionInfo;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverGetDivisionChildResponseData implements
		IMTOPDataObject {

	public DivisionInfo[] childDivision;

	/**
	 * A primitive boolean, so it reads false when never set; its getter is named getIsTown rather
	 * than isIsTown.
	 */
	public boolean isTown;

	public DivisionInfo[] getChildDivision() {
		return childDivision;
	}

	public void setChildDivision(DivisionInfo[] childDivision) {
		this.childDivision = childDivision;
	}

	public boolean getIsTown() {
		return isTown;
	}

	public void setIsTown(boolean isTown) {
		this.isTown = isTown;
	}

}
