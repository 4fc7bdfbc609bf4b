/*
 * Base for share channels: keeps the activity, the content and the icon and title resources that
 * show the channel, and doShare hands over to the subclass's startShareActivity.
 */
package com.taobao.cun.bundle.share.handler;

import android.app.Activity;

import com.taobao.cun.bundle.share.ShareContent;

/**
 * 分享渠道：图标、名称与分享内容，点击后由各渠道打开分享
 */
public abstract class CunBasicShareHandler {
	protected Activity activity;
	protected ShareContent shareContent;
	private final int iconResId;
	/**
	 * A resource id, like iconResId, not text; getTitle returns it as is.
	 */
	private final int title;

	public CunBasicShareHandler(Activity activity, ShareContent shareContent, int iconResId, int title) {
		this.activity = activity;
		this.shareContent = shareContent;
		this.iconResId = iconResId;
		this.title = title;
	}

	public int getIconResId() {
		return iconResId;
	}

	public int getTitle() {
		return title;
	}

	public void doShare() {
		startShareActivity();
	}

	public abstract void startShareActivity();
}
