/*
 * Holds one titled group of function items; items starts as an empty list, not null.
 */
package com.taobao.cun.bundle.personalcenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 对应的大功能块
 * @文件名:SectionModel.java
 */
public class SectionModel {

	public String title; //标题
	public List<ItemModel> items = new ArrayList<ItemModel>();//对应的功能
}
