package com.taobao.cun.bundle.community.ui.adapter.model.postdetail;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * A reply row under a comment of the post detail page; pid is the comment's id.
 */
public class CommunityReplyModel implements ICommunityItemModel {
	public String id;
	public String userId;
	public String content;
	public boolean isOwner;
	public String userNick;
	public String pid;
	public String extraInfo;
	public boolean canDelete;
}
