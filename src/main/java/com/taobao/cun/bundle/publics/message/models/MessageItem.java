package com.taobao.cun.bundle.publics.message.models;

import java.io.Serializable;

/**
 * One message of a message list, as MessageServiceImpl reads it from the list's "items".
 */
public class MessageItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String msgId;
	public String msgType;
	public String title;
	public String content;
	public String imageUrl;
	public String url;
	public String routeUrl;
	public String tradeId;
	public String objectId;
	public String isRead;
	public long createTime;
	public String extInfo;
	public String senderUserId;
	public String senderUserNick;
	public String senderUserAvatar;
	/**
	 * "y" marks a message to be listed after the others.
	 */
	public String isPriority;
}
