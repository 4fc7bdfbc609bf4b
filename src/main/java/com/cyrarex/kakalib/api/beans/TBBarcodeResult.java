package com.cyrarex.kakalib.api.beans;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The answer of the store's product search by bar code (mtop.etao.kaka.barcode4tb.search): success,
 * the code and the product's keyword, picture and prices off line and on line, each written as a
 * number with a unit after it (such as "12.50元").
 */
public class TBBarcodeResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success;

	private String barcode;

	private String keyword;

	private String pic;

	private String offline;

	private String online;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getOffline() {
		return offline;
	}

	public void setOffline(String offline) {
		this.offline = offline;
	}

	public String getOnline() {
		return online;
	}

	public void setOnline(String online) {
		this.online = online;
	}

	public boolean hasKeyWord() {
		return !TextUtils.isEmpty(keyword);
	}

	/** True when either price, without its unit, is a number above 0. */
	public boolean hasAnyPrice() {
		return positive(offline) || positive(online);
	}

	private static boolean positive(String price) {
		return price != null && price.length() > 1
				&& ProductInfo.positive(price.substring(0, price.length() - 1));
	}
}
