/*
 * Lets the mtop layer fill the server's parse answer, which getData returns typed as
 * ParseCodeResponseData.
 */
package com.taobao.cun.service.qrcode.proxy.mtops;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 服务端解析扫码结果的返回
 */
public class ParseCodeResponse extends BaseOutDo {
	public ParseCodeResponseData data;

	@Override
	public ParseCodeResponseData getData() {
		return data;
	}

	public void setData(ParseCodeResponseData data) {
		this.data = data;
	}
}
