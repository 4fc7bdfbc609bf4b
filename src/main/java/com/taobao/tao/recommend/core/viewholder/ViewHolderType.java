/*
 * Holds the string keys that identify each kind of recommendation view holder; callers compare
 * item type strings against these constants to choose a layout.
 */
package com.taobao.tao.recommend.core.viewholder;

/**
 * 所有viewholder的类型标识
 * 
 *
 */
public class ViewHolderType {
	
	public static final String ITEMINFO = "item_info";//商品信息
	
	public static final String TEXTTITLE = "text_title";//文字标题
	
	public static final String PICTITLE = "pic_title";//图片标题
	
	public static final String SHOPACTIVITY = "shop_activity";//店铺活动
	
	public static final String BRANDTITEL = "venue_info";//品牌信息
	
	public static final String VENUEINFO = "venue_info";//会场信息
}
