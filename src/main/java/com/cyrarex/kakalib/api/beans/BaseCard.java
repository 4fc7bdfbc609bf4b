package com.cyrarex.kakalib.api.beans;

import java.io.Serializable;

/**
 * One card of a search answer. cardNo tells the kind (KakaLibMTopParserHelper's
 * BaseCardDeserializer picks the class by it).
 */
public class BaseCard implements Serializable {

	private static final long serialVersionUID = 1L;

	private int cardNo;

	private String icon;

	public int getCardNo() {
		return cardNo;
	}

	public void setCardNo(int cardNo) {
		this.cardNo = cardNo;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
