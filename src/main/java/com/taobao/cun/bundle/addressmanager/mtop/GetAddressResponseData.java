/*
 * Payload of the address query response: a public list of addresses, which may be null.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import com.taobao.cun.bundle.account.cunmin.CunAddress;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetAddressResponseData implements IMTOPDataObject {

	public List<CunAddress> addressList;
}
