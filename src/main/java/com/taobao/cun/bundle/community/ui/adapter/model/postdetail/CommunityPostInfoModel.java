package com.taobao.cun.bundle.community.ui.adapter.model.postdetail;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * The foot row of the post detail page: the post's category and its extra link.
 */
public class CommunityPostInfoModel implements ICommunityItemModel {
	public String label;
	public String linkUrl;
	public String linkText;
	public String postId;

	public CommunityPostInfoModel(String label, String linkUrl, String linkText, String postId) {
		this.label = label;
		this.linkUrl = linkUrl;
		this.linkText = linkText;
		this.postId = postId;
	}
}
