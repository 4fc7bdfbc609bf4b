package com.taobao.cun.bundle.messagecenter;

import com.taobao.cun.bundle.framework.Message;

/**
 * Sent when an unread count of the message center changed.
 */
public class RedDotChangeMessage implements Message {

	/** True while some message type has unread messages. */
	public boolean visible;

	public RedDotChangeMessage(boolean visible) {
		this.visible = visible;
	}

	@Override
	public int getThreadMode() {
		return 2;
	}
}
