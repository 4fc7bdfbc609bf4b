package com.cyrarex.kakalib.api.beans;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The answer of the bar code search (mtop.etao.kaka.barcode.search): resultCode "0" found (with a
 * keyword when the code is known), "2" the code is being added; the product's title, picture and
 * its prices off line (in shops) and on line, as text.
 */
public class ProductInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resultCode;

	private String barcode;

	private String keyword;

	private String title;

	private String pic;

	private String offLinePrice;

	private String onLinePrice;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	/** The off line price; NumberFormatException or NullPointerException when there is none. */
	public float getOffLinePrice() {
		return Float.parseFloat(offLinePrice.trim());
	}

	public void setOffLinePrice(String offLinePrice) {
		this.offLinePrice = offLinePrice;
	}

	/** The on line price; NumberFormatException or NullPointerException when there is none. */
	public float getOnLinePrice() {
		return Float.parseFloat(onLinePrice.trim());
	}

	public void setOnLinePrice(String onLinePrice) {
		this.onLinePrice = onLinePrice;
	}

	public boolean hasKeyWord() {
		return !TextUtils.isEmpty(keyword);
	}

	/** True when either price is a number above 0. */
	public boolean hasAnyPrice() {
		return positive(offLinePrice) || positive(onLinePrice);
	}

	static boolean positive(String price) {
		try {
			return Float.parseFloat(price.trim()) > 0;
		} catch (Exception e) {
			return false;
		}
	}
}
