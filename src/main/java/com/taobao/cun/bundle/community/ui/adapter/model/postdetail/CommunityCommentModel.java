/*
 * Field holder for one comment row; deleted is kept as a String, and canDelete and canReply are
 * separate flags, each false until set.
 */
package com.taobao.cun.bundle.community.ui.adapter.model.postdetail;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * A comment row of the post detail page.
 */
public class CommunityCommentModel implements ICommunityItemModel {
	public String id;
	public String userId;
	public String deleted;
	public String pid;
	public String content;
	public String displayGmtCreate;
	public boolean isOwner;
	public String userNick;
	public String userAvatar;
	public boolean canDelete;
	public boolean canReply;
}
