/*
 * Typed reply whose getData override returns the QrCodeResponseDate payload that QrCodeProxy reads
 * when the request completes.
 */
package com.taobao.cun.bundle.personalcenter.proxy;

import mtopsdk.mtop.domain.BaseOutDo;

@SuppressWarnings("serial")
public class QrCodeResponse extends BaseOutDo {
	private QrCodeResponseDate data;

	@Override
	public QrCodeResponseDate getData() {
		return this.data;
	}

	public void setData(QrCodeResponseDate data) {
		this.data = data;
	}
}
