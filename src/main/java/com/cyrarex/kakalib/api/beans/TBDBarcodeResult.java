package com.cyrarex.kakalib.api.beans;

import java.io.Serializable;

/**
 * The answer of the Taobao QR code search (mtop.etao.kaka.dbarcode4tb.search): the code's content.
 */
public class TBDBarcodeResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
