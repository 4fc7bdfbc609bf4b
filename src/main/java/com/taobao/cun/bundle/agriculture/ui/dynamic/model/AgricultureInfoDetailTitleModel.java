/*
 * Plain IItemModel holder of title, subtitle and content strings; the setters store values without
 * checks, so a null that is set comes back as null.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.model;

import com.taobao.cun.bundle.community.model.mix.IItemModel;

public class AgricultureInfoDetailTitleModel implements IItemModel {

	private String title;
	private String subtitle;
	private String content;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
