/*
 * Holds the result of one share in three public fields that the constructor sets once; receivers
 * read them directly.
 */
package com.taobao.cun.bundle.share.event;

/**
 * 分享结果事件：渠道（shareType）、分享的短链接、是否成功，经 EventBus 发给分享服务
 */
public class ShareResultEvent {
	public int shareType;
	public String shortUrl;
	public boolean success;

	public ShareResultEvent(int shareType, String shortUrl, boolean success) {
		this.shareType = shareType;
		this.shortUrl = shortUrl;
		this.success = success;
	}
}
