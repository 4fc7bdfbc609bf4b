package com.taobao.cun.bundle.community.ui.adapter.model;

/**
 * The announcement entrance of a community page: the latest news line (text and time) of the
 * village, its name, the list's address and the suggestion entrance's address.
 */
public class CommunityAnnModel implements ICommunityItemModel {
	public String newsTime;
	public String url;
	public String cunName;
	public String newsText;
	public String suggestUrl;

	public CommunityAnnModel(String newsText, String suggestUrl) {
		this.newsText = newsText;
		this.suggestUrl = suggestUrl;
	}

	public CommunityAnnModel(String newsTime, String url, String cunName, String newsText) {
		this.newsTime = newsTime;
		this.url = url;
		this.cunName = cunName;
		this.newsText = newsText;
	}
}
