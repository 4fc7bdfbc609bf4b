package com.cyrarex.kakalib.api.beans;

import java.io.Serializable;

/**
 * The answer of the link check (mtop.etao.dbarcode.search): the link to show, and whether it is
 * known bad (urlBlack) or known safe (urlWhite).
 */
public class DBarcodeInfoResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;

	private boolean urlBlack;

	private boolean urlWhite;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isUrlBlack() {
		return urlBlack;
	}

	public void setUrlBlack(boolean urlBlack) {
		this.urlBlack = urlBlack;
	}

	public boolean isUrlWhite() {
		return urlWhite;
	}

	public void setUrlWhite(boolean urlWhite) {
		this.urlWhite = urlWhite;
	}
}
