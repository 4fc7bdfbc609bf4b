package com.taobao.cun.bundle.community.ui.adapter.model.message;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * One community message: someone liked (type 1) or commented on (type 2) one of the user's posts.
 */
public class CommunityMessageItemModel implements ICommunityItemModel {
	public String discussId;
	public String discussTitle;
	public String discussImage;
	public String avatarUrl;
	public String userNick;
	public String userAvatar;
	public String time;
	public int type;
	public boolean isDigg;
	public String content;
	public boolean isPriority;
	public String targetUrl;
}
