/*
 * Request object for com.taobao.mtop.deliver.getAddressList at version 2.0, with the ecode and
 * session flags set to true. Besides sellerId, which is null by default, it carries three options
 * coded as strings: addrType and addrOption default to "1", and sortType defaults to "0". Each
 * field is public and has an accessor pair, but the API name is read and written through
 * getApiName and setApiName.
 */
package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 获取收货人地址列表的请求对象
 * 
 */
public class ComTaobaoMtopDeliverGetAddressListRequest implements IMTOPDataObject {

	
	public String API_NAME = "com.taobao.mtop.deliver.getAddressList";
	public String VERSION = "2.0";
	
	public boolean NEED_ECODE = true;

	public boolean NEED_SESSION = true;

	/**
	 * Stays null unless a caller sets it.
	 */
	public String sellerId = null;

	/**
	 * The three option fields are strings, not numbers, so a caller must pass codes such as "1" as
	 * text.
	 */
	public String addrType = "1";

	public String addrOption = "1";

	public String sortType = "0";

	public String getApiName() {
		return API_NAME;
	}

	public void setApiName(String apiName) {
		this.API_NAME = apiName;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String VERSION) {
		this.VERSION = VERSION;
	}

	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean NEED_ECODE) {
		this.NEED_ECODE = NEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean NEED_SESSION) {
		this.NEED_SESSION = NEED_SESSION;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getAddrType() {
		return addrType;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public String getAddrOption() {
		return addrOption;
	}

	public void setAddrOption(String addrOption) {
		this.addrOption = addrOption;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

}
