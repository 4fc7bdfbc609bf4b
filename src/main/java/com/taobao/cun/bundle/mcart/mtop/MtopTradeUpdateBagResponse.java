package com.taobao.cun.bundle.mcart.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response wrapper for updateBag.
 */
public class MtopTradeUpdateBagResponse extends BaseOutDo {

	private MtopTradeUpdateBagResponseData data;
	/* (non-Javadoc)
	 * @see mtopsdk.mtop.domain.BaseOutDo#getData()
	 */
	@Override
	public Object getData() {
		return getTypedData();
	}
	/**
	 * @return the data
	 */
	public MtopTradeUpdateBagResponseData getTypedData() {
		return data;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(MtopTradeUpdateBagResponseData data) {
		this.data = data;
	}

}
