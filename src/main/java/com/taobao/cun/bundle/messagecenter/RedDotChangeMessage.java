package com.taobao.cun.bundle.messagecenter;

import com.taobao.cun.bundle.framework.Message;

/**
 * Sent when an unread count of the message center changed.
 */
public class RedDotChangeMessage implements Message {

	@Override
	public int getThreadMode() {
		return 2;
	}
}
