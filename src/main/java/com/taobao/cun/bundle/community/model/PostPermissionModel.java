package com.taobao.cun.bundle.community.model;

/**
 * What the signed-in user may do on a post, from the post's permission list; report and reply are always allowed.
 */
public class PostPermissionModel {
	public boolean canDeleteDiscuss;
	public boolean canTopDiscuss;
	public boolean canCancelTopDiscuss;
	public boolean canDeleteComment;
	public boolean canReport = true;
	public boolean canReply = true;
}
