/*
 * Holds the commission check response payload as one raw string, returned through the overridden
 * getData.
 */
package com.taobao.cun.bundle.detail.mtop.commission;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoCheckOrderServiceTaokeCommissionResponse extends BaseOutDo{

	 private String data;

		/**
		* @return the data
		*/
    @Override
	public String getData()  {
		return data;
	}

	 	public void setData(String data) {
		    this.data = data;
		}
}
