package com.taobao.cun.bundle.mcart.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response wrapper for queryBag.
 */
public class MtopTradeQueryBagResponse extends BaseOutDo {

	private MtopTradeQueryBagResponseData data;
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
	public MtopTradeQueryBagResponseData getTypedData() {
		return data;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(MtopTradeQueryBagResponseData data) {
		this.data = data;
	}

}
