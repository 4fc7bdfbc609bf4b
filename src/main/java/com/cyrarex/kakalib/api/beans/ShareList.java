/*
 * Serializable bean carrying a share's ids, its user and account, and an array of ShareContent
 * items; each getter returns its field exactly as set.
 */
package com.cyrarex.kakalib.api.beans;

import java.io.Serializable;

public class ShareList implements Serializable {

	private static final long serialVersionUID = 7028641872046359944L;

	private String shareId;

	private String shareCode;

	private String userId;

	private String account;

	/**
	 * The array is held by reference: setContents stores the caller's array and getContents hands
	 * back that same array, so edits made through either show up in the other.
	 */
	private ShareContent[] contents;

	public String getShareId() {
		return shareId;
	}

	public void setShareId(String shareId) {
		this.shareId = shareId;
	}

	public String getShareCode() {
		return shareCode;
	}

	public void setShareCode(String shareCode) {
		this.shareCode = shareCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public ShareContent[] getContents() {
		return contents;
	}

	public void setContents(ShareContent[] contents) {
		this.contents = contents;
	}
}
