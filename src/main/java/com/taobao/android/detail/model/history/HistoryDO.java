/*
 * Plain holder for one browsing-history row. HistoryData reads its getters column by column when
 * it inserts a row.
 */
package com.taobao.android.detail.model.history;

public class HistoryDO {
	private String type;
	private String auctionUrl;
	/**
	 * word, wordType and seller have getters but no setters, so this class never assigns them and
	 * they stay null.
	 */
	private String word;
	private String wordType;
	/**
	 * gmtCreate has a setter but no getter, so HistoryData's insert stores its own timestamp
	 * instead of this value.
	 */
	private String gmtCreate;
	private String title;
	private String seller;
	private String fee;
	private String address;
	private String picUrl;
	/**
	 * findHistoryId matches this value against item_id for non-search rows.
	 */
	private String itemId;
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getAuctionUrl() {
		return auctionUrl;
	}
	public void setAuctionUrl(String auctionUrl) {
		this.auctionUrl = auctionUrl;
	}
	public String getWord() {
		return word;
	}
	public String getWordType() {
		return wordType;
	}
	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSeller() {
		return seller;
	}
	public String getFee() {
		return fee;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
		
}
