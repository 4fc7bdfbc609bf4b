/*
 * Mtop response whose data payload is a plain string, overriding the base getter.
 */
package com.taobao.cun.bundle.proxy;

import mtopsdk.mtop.domain.BaseOutDo;

public class CheckChannelResponse extends BaseOutDo{
	
	private String data;

	@Override
	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
