package com.taobao.cun.bundle.community.ui.adapter.model.postdetail;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * The author row of the post detail page: name, picture, time and the post's community.
 */
public class CommunityPostUserModel implements ICommunityItemModel {
	public String userName;
	public String avatarUrl;
	public String postTime;
	public String location;
	public String communityId;

	public CommunityPostUserModel(String userName, String avatarUrl, String postTime, String location,
			String communityId) {
		this.userName = userName;
		this.avatarUrl = avatarUrl;
		this.postTime = postTime;
		this.location = location;
		this.communityId = communityId;
	}
}
