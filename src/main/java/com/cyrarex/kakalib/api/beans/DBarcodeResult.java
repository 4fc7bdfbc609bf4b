package com.cyrarex.kakalib.api.beans;

import java.io.Serializable;

/**
 * The answer of the QR code search (mtop.etao.kaka.dbarcode.search): the code's content.
 */
public class DBarcodeResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
