package com.taobao.cun.bundle.community.model;

/**
 * The comment a reply is written under: its id, and the user the reply is addressed to, with
 * the name the input hint shows.
 */
public class CommentBaseModel {
	public String id;
	public String userId;
	public String userNick;
	public String displayName;

	public CommentBaseModel(String id, String userId, String userNick, String displayName) {
		this.id = id;
		this.userId = userId;
		this.userNick = userNick;
		this.displayName = displayName;
	}
}
