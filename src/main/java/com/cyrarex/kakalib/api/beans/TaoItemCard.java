/*
 * Card bean extending BaseCard that describes one item by id, picture, name, price, seller and
 * link, each held as a string with plain accessors.
 */
package com.cyrarex.kakalib.api.beans;

public class TaoItemCard extends BaseCard {

	private static final long serialVersionUID = -4078805997967672274L;

	/**
	 * 商品NID
	 */
	private String nid;

	private String pic;

	/**
	 * 商品名称
	 */
	private String title;

	/**
	 * 价格
	 */
	private String price;

	/**
	 * 卖家昵称
	 */
	private String seller;

	private String link;

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The price comes back exactly as it was set, as a string; no number or currency formatting is
	 * applied here.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSeller() {
		return seller;
	}

	public void setSeller(String seller) {
		this.seller = seller;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

}
