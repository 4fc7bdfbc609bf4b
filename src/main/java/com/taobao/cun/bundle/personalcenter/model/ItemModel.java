package com.taobao.cun.bundle.personalcenter.model;

/**
 * 单个大功能项的对应model
 * @文件名:ItemModel.java
 */
public class ItemModel {

	public String title;// 标题
	public String subtitle;// 副标题
	public String iconUrl; //图标
	/**
	 * Copied into BoxCell.uri by CellModelFactory.toBoxCell.
	 */
	public String url;
	
}
