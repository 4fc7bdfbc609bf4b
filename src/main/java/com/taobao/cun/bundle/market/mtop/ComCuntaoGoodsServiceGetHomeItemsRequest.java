/*
 * Carries the paging arguments for the home-items goods call, next to the API name, version and
 * ecode and session flags that the MTOP layer reads through the getters. GetHomeItems creates one,
 * sets both page fields from its int arguments and passes it to setRequestData.
 */
package com.taobao.cun.bundle.market.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * MTOP请求参数
 */
public class ComCuntaoGoodsServiceGetHomeItemsRequest implements IMTOPDataObject {
	
	/** API 名字 **/
	private String API_NAME = "com.cuntao.GoodsService.getHomeItems";

	/** API 版本号 **/
	private String VERSION = "3.0";

	/** 请求 API 需要带上入参 ecode **/
	private boolean NEED_ECODE = false;

	/** 请求 API 是否要求 sid **/
	private boolean NEED_SESSION = true;

	
	public String getAPI_NAME() {
		return API_NAME;
	}

	public void setAPI_NAME(String API_NAME) {
		this.API_NAME = API_NAME;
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


	/**
	 * Stays 0 until GetHomeItems sets it; the int argument widens to long without loss.
	 */
	private long pageNo = 0L;

	/**
	 * Sent exactly as the pageNum argument given to GetHomeItems.
	 */
	private long pageNum = 0L;
	
	
	
	public long getPageNo() {
		return pageNo;
	}

	public void setPageNo(long pageNo) {
		this.pageNo = pageNo;
	}
	

	
	public long getPageNum() {
		return pageNum;
	}

	public void setPageNum(long pageNum) {
		this.pageNum = pageNum;
	}
	
	
}
