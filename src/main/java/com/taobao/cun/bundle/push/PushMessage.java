package com.taobao.cun.bundle.push;

import com.taobao.cun.bundle.framework.Message;

/**
 * A pushed message handed to the bundles by PushReceiver: its text, type, extra data and id.
 */
public class PushMessage implements Message {

	private final String content;
	private final String type;
	private final String ext;
	private final String messageId;

	public PushMessage(String content, String type, String ext, String messageId) {
		this.content = content;
		this.type = type;
		this.ext = ext;
		this.messageId = messageId;
	}

	@Override
	public int getThreadMode() {
		return 2;
	}

	public String getContent() {
		return content;
	}

	public String getType() {
		return type;
	}

	public String getExt() {
		return ext;
	}

	public String getMessageId() {
		return messageId;
	}
}
