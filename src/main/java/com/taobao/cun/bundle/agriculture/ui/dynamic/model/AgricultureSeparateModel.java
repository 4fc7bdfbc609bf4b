package com.taobao.cun.bundle.agriculture.ui.dynamic.model;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * A gap between two list items: its height in dp, its colour ("#rrggbb", or null for none) and
 * its side margin in dp.
 */
public class AgricultureSeparateModel implements ICommunityItemModel {
	public int height;
	public String color;
	public int margin;

	public AgricultureSeparateModel(int height, String color, int margin) {
		this.height = height;
		this.color = color;
		this.margin = margin;
	}
}
