/*
 * Holds the parameters of one cart-update call as a mutable bean implementing the MTOP data-object
 * interface: cart type, feature text, an extension status, a p value and extension parameters,
 * plus the API name, version and two flags for whether ecode and a session are needed.
 */
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

import com.taobao.wireless.trade.mcart.sdk.utils.McartConstants;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTradeUpdateCartSkuRequest implements IMTOPDataObject{
	
	/** 
	 * @Fields cartFrom : 购物车类型
	 */ 
	private String cartFrom;
	
	/** 
	 * @Fields feature : feature信息
	 */ 
	private String feature;
	
	/** 
	 * @Fields extStatus : 扩展位
	 */ 
	private int extStatus;

	public String getCartFrom() {
		return cartFrom;
	}
	public void setCartFrom(String cartFrom) {
		this.cartFrom = cartFrom;
	}
	
	/**
	 * Name and version start from the update-bag constants; these are instance fields, so the
	 * setters change them for this request object only.
	 */
	private String API_NAME = McartConstants.updateBagApi;
	private String VERSION = McartConstants.updateBagVersion;
	/**
	 * Both flags start true, so a new request asks for ecode and a session unless a caller clears
	 * them.
	 */
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	
	public String getFeature() {
		return feature;
	}
	public void setFeature(String feature) {
		this.feature = feature;
	}
	public int getExtStatus() {
		return extStatus;
	}
	public void setExtStatus(int extStatus) {
		this.extStatus = extStatus;
	}
	public void setP(String p) {
		this.p = p;
	}
	
	/** 
	 * @Fields p : p参数
	 */ 
	private String p;

	public String getP() {
		return p;
	}

	public String getAPI_NAME() {
		return API_NAME;
	}

	public void setAPI_NAME(String aPI_NAME) {
		API_NAME = aPI_NAME;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}

	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean nEED_ECODE) {
		NEED_ECODE = nEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean nEED_SESSION) {
		NEED_SESSION = nEED_SESSION;
	}
	

	public void setExParams(String exParams) {
		this.exParams = exParams;
	}
	public String getExParams() {
		return exParams;
	}




	/**
	 * 
	 * @Fields exParams : 扩展参数
	 */

	private String exParams ;

}
