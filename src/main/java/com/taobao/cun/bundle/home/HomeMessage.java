/*
 * Message with no payload; on receiving it, HomeActivity finishes itself.
 */
package com.taobao.cun.bundle.home;

import com.taobao.cun.bundle.framework.Message;

public class HomeMessage implements Message {
	@Override
	public int getThreadMode() {
		return 2;
	}

}
