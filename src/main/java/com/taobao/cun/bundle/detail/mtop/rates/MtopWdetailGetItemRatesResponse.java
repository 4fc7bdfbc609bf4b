/*
 * Wraps the item ratings response, with getData overridden to return the typed data object, which
 * stays null until setData is called.
 */
package com.taobao.cun.bundle.detail.mtop.rates;

import mtopsdk.mtop.domain.BaseOutDo;

/*
 * 
 * 获取宝贝评价内容，包括追加评价
 */
public class MtopWdetailGetItemRatesResponse extends BaseOutDo{

	 private MtopWdetailGetItemRatesResponseData data;

		/**
		* @return the data
		*/
    @Override
	public MtopWdetailGetItemRatesResponseData getData()  {
		return data;
	}

	 	public void setData(MtopWdetailGetItemRatesResponseData data) {
		    this.data = data;
		}
}
