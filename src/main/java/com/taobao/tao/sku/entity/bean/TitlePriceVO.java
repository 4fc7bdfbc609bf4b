/*
 * Plain holder for the main and secondary price texts.
 */
package com.taobao.tao.sku.entity.bean;

public class TitlePriceVO {
	public String priceName;
	public String price;
	public String monetary;
	public String subPriceName;
	public String subPrice;
	public String subMonetary;
}
