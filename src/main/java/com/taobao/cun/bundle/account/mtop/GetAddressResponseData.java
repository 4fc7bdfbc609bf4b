/*
 * Payload holding the list of CunAddress entries returned by the address request.
 */
package com.taobao.cun.bundle.account.mtop;

import com.taobao.cun.bundle.publics.account.cunmin.CunAddress;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetAddressResponseData implements IMTOPDataObject {
	public List<CunAddress> addressList;
}
